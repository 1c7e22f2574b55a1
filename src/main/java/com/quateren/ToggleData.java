/*
 * Keeps a per-item attack multiplier in the ItemStack's CompoundTag under KEY, where 1.0 means no
 * entry. setMultiplier removes the entry when given 1.0 and writes any other value, and
 * getMultiplier reads it back or returns 1.0.
 */
package com.quateren;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ToggleData {

    private static final String KEY = "AtkMultiplier";
    public static final double DEFAULT = 1.0;

    public static double getMultiplier(ItemStack stack) {
        if (stack.m_41619_()) return DEFAULT;

        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(KEY)) {
            return DEFAULT;
        }

        return tag.m_128459_(KEY);
    }

    public static void setMultiplier(ItemStack stack, double value) {
        if (stack.m_41619_()) return;

        // This is an exact comparison, so a value such as 1.0000001 is still written to the tag.
        if (value == DEFAULT) {
            // The default multiplier is not stored; drop any existing entry
            if (stack.m_41782_() && stack.m_41783_().m_128441_(KEY)) {
                stack.m_41783_().m_128473_(KEY);
            }
        } else {
            stack.m_41784_().m_128347_(KEY, value);
        }
    }
}
