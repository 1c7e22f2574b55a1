// Part of the host example: its view of the DevilMineCraft and Epic Fight stand-ins, for `gauges` and `spend`.
// Loaded only when the two are on the class path: its types can't be resolved without them.
package com.quateren.host;

import com.dmc.invincible_dmc.capability.yamato.YamatoPlayerState;
import com.dmc.invincible_dmc.capability.yamato.YamatoPlayerStateProvider;
import com.dmc.invincible_dmc.skill.weapon_innate.vergil.ConcentrationManager;
import com.dmc.invincible_dmc.skill.weapon_innate.vergil.SinDevilTriggerManager;

import net.minecraft.server.level.ServerPlayer;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/**
 * Reads and empties the player's SDT, DT and Concentration for the host's gauges and spend
 * commands, looking up the skill container and Yamato state afresh on each call so nothing is held
 * between commands.
 */
final class DmcConsole {

    private DmcConsole() {
    }

    /**
     * The weapon-innate slot of the player's Epic Fight patch; the container DT and the
     * Concentration are both read from this one container.
     */
    private static SkillContainer container(ServerPlayer player) {
        return EpicFightCapabilities.getServerPlayerPatch(player).getSkill(SkillSlots.WEAPON_INNATE);
    }

    /**
     * Prints four lines in a fixed order (SDT, container DT, Yamato DT, Concentration), so a test
     * that collects the gauges lines finds the second call's SDT at index 4.
     */
    static void gauges(ServerPlayer player) {
        SkillContainer container = container(player);
        YamatoPlayerState yamato = YamatoPlayerStateProvider.get(player);
        System.out.printf("[gauges] SDT %.1f, locked: %s%n", SinDevilTriggerManager.getSDTValue(player),
                SinDevilTriggerManager.isAdminLocked(player.m_20148_()));
        System.out.printf("[gauges] DT on the skill container: stack %d, resource %.1f%n",
                container.getStack(), container.getResource());
        System.out.printf("[gauges] DT on the Yamato state: stack %d, resource %.1f%n",
                yamato.getDtStack(), yamato.getDtResource());
        System.out.printf("[gauges] Concentration %.1f, locked: %s%n", ConcentrationManager.getConcentration(container),
                ConcentrationManager.isAdminLocked(player.m_20148_()));
    }

    /** The player uses up SDT, DT and Concentration. */
    static void spend(ServerPlayer player) {
        // Drains by SDT_MAX, the whole gauge, so an unlocked SDT ends at zero.
        SinDevilTriggerManager.drainSDT(player, SinDevilTriggerManager.SDT_MAX);
        SkillContainer container = container(player);
        // An empty container has no skill to call, so then only the Yamato copy of DT is zeroed.
        if (!container.isEmpty()) {
            container.getSkill().setStackSynchronize(container, 0);
            container.getSkill().setConsumptionSynchronize(container, 0.0f);
        }
        // DT is kept both on the container and on the Yamato state, and gauges reports both, so
        // each is zeroed on its own.
        YamatoPlayerState yamato = YamatoPlayerStateProvider.get(player);
        yamato.setDtStack(0);
        yamato.setDtResource(0.0f);
        // Drains by CONC_MAX, so an unlocked Concentration ends at zero.
        ConcentrationManager.drainConcentration(player, ConcentrationManager.CONC_MAX);
        System.out.println("[server] the player used up SDT, DT and Concentration");
    }
}
