// Stand-in for the DevilMineCraft mod (no registry serves it): only what the bridges and the host example call.
package com.dmc.invincible_dmc.skill.weapon_innate.vergil;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** Concentration, kept on the player's weapon-innate skill container: from 0 to CONC_MAX, half full at first. */
public final class ConcentrationManager {

    public static final float CONC_MAX = 500.0f;

    private static final Map<SkillContainer, Float> VALUES = new ConcurrentHashMap<>();
    private static final Set<UUID> ADMIN_LOCKED = ConcurrentHashMap.newKeySet();

    private ConcentrationManager() {
    }

    /** An admin lock holds Concentration against its own drain. */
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

    public static float getConcentration(SkillContainer container) {
        return VALUES.getOrDefault(container, CONC_MAX / 2);
    }

    /** Sets Concentration, lock or not. */
    public static void setConcentrationRaw(SkillContainer container, float value) {
        VALUES.put(container, Math.max(0.0f, Math.min(value, CONC_MAX)));
    }

    /** Concentration's own drain, as the player uses it. */
    public static void drainConcentration(ServerPlayer player, float amount) {
        if (!isAdminLocked(player.m_20148_())) {
            SkillContainer container = EpicFightCapabilities.getServerPlayerPatch(player)
                    .getSkill(SkillSlots.WEAPON_INNATE);
            setConcentrationRaw(container, getConcentration(container) - amount);
        }
    }
}
