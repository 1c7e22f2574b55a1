/*
 * Reaches DMC's Concentration manager and Epic Fight's player capability classes only through
 * reflection, so nothing here links to them at load time. The first isAvailable call resolves
 * every Method and field into static handles, and later calls reuse those handles. Setting the
 * admin lock needs only the DMC part. Forcing the gauge to its maximum also needs the Epic Fight
 * part, which finds the player's weapon-innate skill container and passes it to the raw setter.
 */
package com.quateren;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class DmcConcentrationBridge {

    private static final String CONCENTRATION_MANAGER_CLASS =
            "com.dmc.invincible_dmc.skill.weapon_innate.vergil.ConcentrationManager";

    private static final String EPICFIGHT_CAPABILITIES_CLASS =
            "yesman.epicfight.world.capabilities.EpicFightCapabilities";
    private static final String PLAYER_PATCH_CLASS =
            "yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch";
    private static final String SKILL_CONTAINER_CLASS =
            "yesman.epicfight.skill.SkillContainer";
    private static final String SKILL_SLOT_CLASS =
            "yesman.epicfight.skill.SkillSlot";
    private static final String SKILL_SLOTS_CLASS =
            "yesman.epicfight.skill.SkillSlots";

    /**
     * initialized keeps the lookup to one run, even when it fails. available covers the DMC hooks
     * and epicFightAvailable covers the container path. A failed invoke clears the matching flag,
     * so later calls return early.
     */
    private static boolean initialized = false;
    private static boolean available = false;
    private static boolean epicFightAvailable = false;

    private static Method setAdminLock;
    private static Method setConcentrationRaw;
    /**
     * Fallback used when CONC_MAX can't be read; it is replaced by that field's value when it can.
     */
    private static float concMax = 10000.0f;

    private static Method getServerPlayerPatch;
    private static Method playerPatchGetSkill;
    private static Object weaponInnateSlot;
    private static Method containerIsEmpty;

    private DmcConcentrationBridge() {
    }

    /**
     * Synchronized so init runs at most once, even when several threads ask at the same time.
     */
    public static synchronized boolean isAvailable() {
        if (!initialized) {
            init();
        }
        return available;
    }

    private static void init() {
        initialized = true;
        try {
            Class<?> concManager = Class.forName(CONCENTRATION_MANAGER_CLASS);
            Class<?> skillContainerClass = Class.forName(SKILL_CONTAINER_CLASS);

            setAdminLock = concManager.getMethod("setAdminLock", UUID.class, boolean.class);
            setConcentrationRaw = concManager.getMethod("setConcentrationRaw", skillContainerClass, float.class);

            // A missing or unreadable CONC_MAX only leaves the 10000 fallback in place; it does
            // not disable the bridge.
            try {
                concMax = (float) concManager.getField("CONC_MAX").get(null);
            } catch (ReflectiveOperationException ignored) {
            }

            available = true;
        } catch (ReflectiveOperationException e) {
            available = false;
            System.err.println("[CheatTrainer] DevilMineCraft Concentration hooks not found (mod missing, or its internals changed since this bridge was written): " + e);
            // Returning here skips the Epic Fight lookup, so epicFightAvailable stays false
            // whenever the DMC hooks are absent.
            return;
        }

        try {
            Class<?> capabilities = Class.forName(EPICFIGHT_CAPABILITIES_CLASS);
            getServerPlayerPatch = capabilities.getMethod("getServerPlayerPatch", ServerPlayer.class);

            Class<?> playerPatchClass = Class.forName(PLAYER_PATCH_CLASS);

            Class<?> skillSlotClass = Class.forName(SKILL_SLOT_CLASS);
            playerPatchGetSkill = playerPatchClass.getMethod("getSkill", skillSlotClass);

            Class<?> skillSlotsClass = Class.forName(SKILL_SLOTS_CLASS);
            weaponInnateSlot = skillSlotsClass.getField("WEAPON_INNATE").get(null);

            Class<?> skillContainerClass = Class.forName(SKILL_CONTAINER_CLASS);
            containerIsEmpty = skillContainerClass.getMethod("isEmpty");

            epicFightAvailable = true;
        } catch (ReflectiveOperationException e) {
            epicFightAvailable = false;
            System.err.println("[CheatTrainer] Epic Fight hooks not found (mod missing, or its internals changed since this bridge was written) -- Concentration lock will only hold the admin lock (stops drain/gain) and won't be able to force the gauge to max: " + e);
        }
    }

    public static float getConcMax() {
        return concMax;
    }

    public static void setConcentrationAdminLock(Player player, boolean locked) {
        if (!isAvailable()) return;
        try {
            // setAdminLock is static, so the receiver is null; its first parameter is a UUID, so
            // the lock is keyed per player.
            setAdminLock.invoke(null, player.m_20148_(), locked);
        } catch (ReflectiveOperationException e) {
            available = false;
        }
    }

    /**
     * Returns true only after the raw setter has run with concMax. It returns false if a hook is
     * missing, the player is not a ServerPlayer, there is no patch, or the weapon-innate slot is
     * empty.
     */
    public static boolean forceConcentrationMax(Player player) {
        if (!isAvailable() || !epicFightAvailable) return false;
        if (!(player instanceof ServerPlayer)) return false;
        try {
            Object playerPatch = getServerPlayerPatch.invoke(null, player);
            if (playerPatch == null) return false;

            Object container = playerPatchGetSkill.invoke(playerPatch, weaponInnateSlot);
            if (container == null || (boolean) containerIsEmpty.invoke(container)) return false;

            setConcentrationRaw.invoke(null, container, concMax);
            return true;
        } catch (ReflectiveOperationException e) {
            // A failed invoke disables only the container path; setConcentrationAdminLock keeps
            // working.
            epicFightAvailable = false;
            return false;
        }
    }
}
