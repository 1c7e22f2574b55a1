/*
 * Wraps DMC's Sin Devil Trigger manager, its Yamato player-state capability and Epic Fight's skill
 * containers in reflective handles, resolved once by init on the first isAvailable call. The SDT
 * gauge is locked, filled and queried through the manager's static methods. DT can be read or
 * written on the Yamato state object, or filled on the live weapon-innate container through Epic
 * Fight's synchronizing setters; that last path needs the second lookup block to have succeeded. A
 * failed invoke clears the matching flag, so later calls return early instead of retrying.
 */
package com.quateren;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class DmcSdtDtBridge {

    private static final String SDT_MANAGER_CLASS =
            "com.dmc.invincible_dmc.skill.weapon_innate.vergil.SinDevilTriggerManager";
    private static final String YAMATO_STATE_PROVIDER_CLASS =
            "com.dmc.invincible_dmc.capability.yamato.YamatoPlayerStateProvider";

    private static final String EPICFIGHT_CAPABILITIES_CLASS =
            "yesman.epicfight.world.capabilities.EpicFightCapabilities";
    private static final String PLAYER_PATCH_CLASS =
            "yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch";
    private static final String SKILL_CONTAINER_CLASS =
            "yesman.epicfight.skill.SkillContainer";
    private static final String SKILL_CLASS =
            "yesman.epicfight.skill.Skill";
    private static final String SKILL_SLOT_CLASS =
            "yesman.epicfight.skill.SkillSlot";
    private static final String SKILL_SLOTS_CLASS =
            "yesman.epicfight.skill.SkillSlots";

    /**
     * initialized keeps init to one run. available covers the SDT and Yamato hooks, and
     * epicFightAvailable covers the container hooks. epicFightAvailable is only set true after
     * available has been.
     */
    private static boolean initialized = false;
    private static boolean available = false;
    private static boolean epicFightAvailable = false;

    private static Method setAdminLock;
    private static Method setSDTValueRaw;
    private static Method isPlayerInSDT;
    /**
     * Fallback maximum, replaced by SDT_MAX when that field can be read.
     */
    private static float sdtMax = 1000f;

    /**
     * yamatoGet returns the per-player state object; the four DT getters and setters below are
     * resolved on its declared return type.
     */
    private static Method yamatoGet;
    private static Method getDtStack;
    private static Method setDtStack;
    private static Method getDtResource;
    private static Method setDtResource;

    private static Method getServerPlayerPatch;
    private static Method playerPatchGetSkill;
    /**
     * Holds the SkillSlots.WEAPON_INNATE constant, which is passed to PlayerPatch.getSkill to
     * reach the container.
     */
    private static Object weaponInnateSlot;
    private static Method containerIsEmpty;
    private static Method containerGetSkill;
    private static Method containerGetStack;
    private static Method containerGetResource;
    private static Method containerGetMaxResource;
    private static Method skillGetMaxStack;
    private static Method skillSetStackSynchronize;
    private static Method skillSetConsumptionSynchronize;

    private DmcSdtDtBridge() {
    }

    /**
     * Immutable pair of the DT stack count and resource, both read by readDt from one Yamato state
     * object.
     */
    public static final class DtSnapshot {
        public final int stack;
        public final float resource;

        public DtSnapshot(int stack, float resource) {
            this.stack = stack;
            this.resource = resource;
        }
    }

    /**
     * Synchronized so the lookup in init runs at most once across threads.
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
            Class<?> sdtManager = Class.forName(SDT_MANAGER_CLASS);
            setAdminLock = sdtManager.getMethod("setAdminLock", UUID.class, boolean.class);
            setSDTValueRaw = sdtManager.getMethod("setSDTValueRaw", Player.class, float.class);
            isPlayerInSDT = sdtManager.getMethod("isPlayerInSDT", Player.class);

            // A missing SDT_MAX keeps the 1000 fallback and does not disable the bridge.
            try {
                sdtMax = (float) sdtManager.getField("SDT_MAX").get(null);
            } catch (ReflectiveOperationException ignored) {
            }

            Class<?> yamatoProvider = Class.forName(YAMATO_STATE_PROVIDER_CLASS);
            yamatoGet = yamatoProvider.getMethod("get", Player.class);

            // Taking the return type of get avoids naming the state class; the DT accessors must
            // be public methods on that type.
            Class<?> yamatoState = yamatoGet.getReturnType();
            getDtStack = yamatoState.getMethod("getDtStack");
            setDtStack = yamatoState.getMethod("setDtStack", int.class);
            getDtResource = yamatoState.getMethod("getDtResource");
            setDtResource = yamatoState.getMethod("setDtResource", float.class);

            available = true;
        } catch (ReflectiveOperationException e) {
            available = false;
            System.err.println("[CheatTrainer] DevilMineCraft SDT/DT hooks not found (mod missing, or its internals changed since this bridge was written): " + e);
            // Returning here leaves epicFightAvailable false, so forceDtMax always returns false
            // while the DMC hooks are missing.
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
            containerGetSkill = skillContainerClass.getMethod("getSkill");
            containerGetStack = skillContainerClass.getMethod("getStack");
            containerGetResource = skillContainerClass.getMethod("getResource");
            containerGetMaxResource = skillContainerClass.getMethod("getMaxResource");

            Class<?> skillClass = Class.forName(SKILL_CLASS);
            skillGetMaxStack = skillClass.getMethod("getMaxStack");
            // Both synchronizing setters are instance methods on the skill, and each takes the
            // container and the new value.
            skillSetStackSynchronize = skillClass.getMethod("setStackSynchronize", skillContainerClass, int.class);
            skillSetConsumptionSynchronize = skillClass.getMethod("setConsumptionSynchronize", skillContainerClass, float.class);

            epicFightAvailable = true;
        } catch (ReflectiveOperationException e) {
            epicFightAvailable = false;
            System.err.println("[CheatTrainer] Epic Fight hooks not found (mod missing, or its internals changed since this bridge was written) -- infinite DT will fall back to the YamatoPlayerState mirror, which real DT consumption does not read from, so it likely won't stick: " + e);
        }
    }

    /** Returns the SDT gauge maximum (SinDevilTriggerManager.SDT_MAX, or 1000 if it couldn't be read). */
    public static float getSdtMax() {
        return sdtMax;
    }

    /** Sets or clears DMC's admin lock on the player's SDT gauge. */
    public static void setSdtAdminLock(Player player, boolean locked) {
        if (!isAvailable()) return;
        try {
            // Static call with a null receiver; the manager keys the lock by the UUID passed
            // first.
            setAdminLock.invoke(null, player.m_20148_(), locked);
        } catch (ReflectiveOperationException e) {
            available = false;
        }
    }

    /** Sets the player's SDT gauge to {@link #sdtMax} through DMC's raw setter. */
    public static void forceSdtMax(Player player) {
        if (!isAvailable()) return;
        try {
            // sdtMax is either SDT_MAX or the 1000 fallback. A failed call disables every DMC-side
            // method, not just this one.
            setSDTValueRaw.invoke(null, player, sdtMax);
        } catch (ReflectiveOperationException e) {
            available = false;
        }
    }

    /**
     * Returns false both when the player is not in SDT and when the hooks are missing or the call
     * fails, so callers can't tell these cases apart.
     */
    public static boolean isPlayerInSdt(Player player) {
        if (!isAvailable()) return false;
        try {
            return (boolean) isPlayerInSDT.invoke(null, player);
        } catch (ReflectiveOperationException e) {
            available = false;
            return false;
        }
    }

    /** Reads DT stack/resource from the player's YamatoPlayerState; returns null on failure. */
    public static DtSnapshot readDt(Player player) {
        if (!isAvailable()) return null;
        try {
            // A null state object yields null without clearing available.
            Object state = yamatoGet.invoke(null, player);
            if (state == null) return null;
            int stack = (int) getDtStack.invoke(state);
            float resource = (float) getDtResource.invoke(state);
            return new DtSnapshot(stack, resource);
        } catch (ReflectiveOperationException e) {
            available = false;
            return null;
        }
    }

    /** Fills DT stack and resource on the live weapon-innate skill container via Epic Fight's
     *  {@code Skill.setStackSynchronize}/{@code setConsumptionSynchronize}. Returns true if the
     *  container is (now) full, false if it couldn't be reached. */
    public static boolean forceDtMax(Player player) {
        if (!isAvailable() || !epicFightAvailable) return false;
        if (!(player instanceof ServerPlayer)) return false;
        try {
            // getServerPlayerPatch was resolved for a ServerPlayer parameter, hence the instanceof
            // check above. A player without a patch returns false.
            Object playerPatch = getServerPlayerPatch.invoke(null, player);
            if (playerPatch == null) return false;

            Object container = playerPatchGetSkill.invoke(playerPatch, weaponInnateSlot);
            if (container == null || (boolean) containerIsEmpty.invoke(container)) return false;

            Object skill = containerGetSkill.invoke(container);
            if (skill == null) return false;

            // A skill reporting no stacks or no resource capacity counts as unreachable. For
            // example, maxStack 0 with maxResource 50 returns false.
            int maxStack = (int) skillGetMaxStack.invoke(skill);
            float maxResource = (float) containerGetMaxResource.invoke(container);
            if (maxStack <= 0 || maxResource <= 0f) return false;

            int stack = (int) containerGetStack.invoke(container);
            float resource = (float) containerGetResource.invoke(container);
            // Already full: for example, stack 3 of 3 with resource 100 of 100 returns true
            // without calling either setter.
            if (stack >= maxStack && resource >= maxResource) return true;

            // Stack is set before consumption; both setters receive the maxima read from the skill
            // and the container above.
            skillSetStackSynchronize.invoke(skill, container, maxStack);
            skillSetConsumptionSynchronize.invoke(skill, container, maxResource);
            return true;
        } catch (ReflectiveOperationException e) {
            // Only the Epic Fight path is disabled; readDt, writeDt and the SDT methods keep
            // working.
            epicFightAvailable = false;
            return false;
        }
    }

    /** Writes DT stack/resource into the player's YamatoPlayerState. */
    public static void writeDt(Player player, int stack, float resource) {
        if (!isAvailable()) return;
        try {
            // Writes only the Yamato state. No bounds are applied, so stack and resource are
            // stored exactly as given.
            Object state = yamatoGet.invoke(null, player);
            if (state == null) return;
            setDtStack.invoke(state, stack);
            setDtResource.invoke(state, resource);
        } catch (ReflectiveOperationException e) {
            available = false;
        }
    }
}
