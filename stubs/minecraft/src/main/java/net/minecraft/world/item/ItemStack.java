// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack("Air");

    private final String name;
    private CompoundTag tag;

    public ItemStack(String name) {
        this.name = name;
    }

    /**
     * Only EMPTY counts here; Minecraft also counts air or a zero count.
     */
    public boolean m_41619_() {
        return this == EMPTY;
    }

    public boolean m_41782_() {
        return this.tag != null;
    }

    public CompoundTag m_41783_() {
        return this.tag;
    }

    public CompoundTag m_41784_() {
        if (this.tag == null) {
            this.tag = new CompoundTag();
        }
        return this.tag;
    }

    public Component m_41786_() {
        return Component.m_237113_(this.name);
    }
}
