/*
 * Game hooks that put the cheat state into effect. Hurt events scale damage by the multiplier
 * stored on the attacking player's main-hand item, and tooltips show that multiplier. On every
 * server-player tick, the SDT, DT and concentration effects that are turned on are reapplied
 * through the bridge classes, using state kept per player. Logout clears that state and releases
 * the admin locks.
 */
package com.quateren;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = AttackToggleMod.MODID)
public class CommonEvents {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        Entity attacker = source.m_7639_();
        // Only damage whose m_7639_ entity is a player gets scaled.
        if (!(attacker instanceof Player player)) {
            return;
        }

        // With MELEE_ONLY set, damage is scaled only when m_7640_ is the attacker itself, which
        // excludes hits delivered by another entity.
        if (Config.MELEE_ONLY.get()) {
            Entity direct = source.m_7640_();
            if (direct != attacker) {
                return;
            }
        }

        // The multiplier comes from whatever is in hand when the hit lands. For example, 6 damage
        // with a 2.5 multiplier becomes 15.0.
        ItemStack weapon = player.m_21205_();
        double multiplier = ToggleData.getMultiplier(weapon);
        // A multiplier exactly equal to DEFAULT leaves the event untouched.
        if (multiplier == ToggleData.DEFAULT) {
            return;
        }

        event.setAmount((float) (event.getAmount() * multiplier));
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        double multiplier = ToggleData.getMultiplier(event.getItemStack());
        if (multiplier == ToggleData.DEFAULT) {
            return;
        }

        List<Component> tooltip = event.getToolTip();
        // The tooltip shows two decimals although the screen keeps three, so 1.250 appears as
        // x1.25.
        tooltip.add(Component.m_237113_(
                        String.format("Damage Multiplier: x%.2f", multiplier))
                .m_130940_(ChatFormatting.GOLD));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Only server players are handled, so the effects are applied on the server's copy of each
        // player.
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        boolean sdtOn = InfiniteSdtDtState.isSdtEnabled(player.m_20148_());
        boolean dtOn = InfiniteSdtDtState.isDtEnabled(player.m_20148_());
        boolean concOn = InfiniteConcentrationState.isEnabled(player.m_20148_());

        if (!sdtOn && !dtOn && !concOn) {
            return;
        }

        if (sdtOn) {
            // While SDT is on, it is locked and filled again on every tick.
            DmcSdtDtBridge.setSdtAdminLock(player, true);
            DmcSdtDtBridge.forceSdtMax(player);
        }

        // Concentration also needs the bridge to report that it is available; otherwise the toggle
        // has no effect here.
        if (concOn && DmcConcentrationBridge.isAvailable()) {
            DmcConcentrationBridge.setConcentrationAdminLock(player, true);
            DmcConcentrationBridge.forceConcentrationMax(player);
        }

        if (dtOn) {
            boolean dtForced = DmcSdtDtBridge.forceDtMax(player);
            if (!dtForced) {
                // DT could not be maxed directly: write back the tracked floor values instead
                DmcSdtDtBridge.DtSnapshot dt = DmcSdtDtBridge.readDt(player);
                if (dt != null) {
                    // Each floor is compared with the current reading, and DT is written back only
                    // when a floor is higher, with each field taking the larger of reading and
                    // floor. For example, a reading of stack 1 with floor 3 and resource 50 with
                    // floor 40 writes stack 3 and resource 50.
                    int floorStack = InfiniteSdtDtState.raiseDtStackFloor(
                            player.m_20148_(), dt.stack);
                    float floorResource = InfiniteSdtDtState.raiseDtResourceFloor(
                            player.m_20148_(), dt.resource);
                    if (dt.stack < floorStack || dt.resource < floorResource) {
                        DmcSdtDtBridge.writeDt(player,
                                Math.max(dt.stack, floorStack),
                                Math.max(dt.resource, floorResource));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clears this player's server-side state and releases both admin locks, so the player's
        // next session starts with all three effects off.
        InfiniteSdtDtState.clear(event.getEntity().m_20148_());
        DmcSdtDtBridge.setSdtAdminLock(event.getEntity(), false);
        InfiniteConcentrationState.clear(event.getEntity().m_20148_());
        DmcConcentrationBridge.setConcentrationAdminLock(event.getEntity(), false);
    }
}
