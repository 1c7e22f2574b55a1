// Stand-in for the DevilMineCraft mod (no registry serves it): only what the bridges and the host example call.
package com.dmc.invincible_dmc.skill.weapon_innate.vergil;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/** The Sin Devil Trigger gauge: a value per player, from 0 to SDT_MAX, half full at first. */
public final class SinDevilTriggerManager {

    public static final float SDT_MAX = 300.0f;

    private static final Map<UUID, Float> VALUES = new ConcurrentHashMap<>();
    private static final Set<UUID> ADMIN_LOCKED = ConcurrentHashMap.newKeySet();

    private SinDevilTriggerManager() {
    }

    /** An admin lock holds the gauge against its own drain. */
    public static void setAdminLock(UUID uuid, boolean locked) {
        if (locked) {
            ADMIN_LOCKED.add(uuid);
        } else {
            ADMIN_LOCKED.remove(uuid);
        }
    }

    public static boolean isAdminLocked(UUID uuid) {
        return ADMIN_LOCKED.contains(uuid);
    }

    public static float getSDTValue(Player player) {
        return VALUES.getOrDefault(player.m_20148_(), SDT_MAX / 2);
    }

    /** Sets the gauge, lock or not. */
    public static void setSDTValueRaw(Player player, float value) {
        VALUES.put(player.m_20148_(), Math.max(0.0f, Math.min(value, SDT_MAX)));
    }

    /** SDT can be triggered only on a full gauge. */
    public static boolean isPlayerInSDT(Player player) {
        return getSDTValue(player) >= SDT_MAX;
    }

    /** The gauge's own drain, as the player uses SDT. */
    public static void drainSDT(Player player, float amount) {
        if (!isAdminLocked(player.m_20148_())) {
            setSDTValueRaw(player, getSDTValue(player) - amount);
        }
    }
}
