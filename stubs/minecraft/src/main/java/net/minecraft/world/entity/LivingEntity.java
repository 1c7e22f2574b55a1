// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {

    /** The main-hand item; the host sets it. */
    public ItemStack mainHand = ItemStack.EMPTY;

    public LivingEntity(UUID uuid) {
        super(uuid);
    }

    public ItemStack m_21205_() {
        return this.mainHand;
    }
}
