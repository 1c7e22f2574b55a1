/*
 * Holds the client's own view of each cheat toggle and of the last applied multiplier, and turns
 * key presses into packets for the server. Each toggle method flips its static flag and sends the
 * new state, so the flags reflect what the client last sent rather than any reply from the server.
 * The screen reads these flags for its checkboxes and calls the same methods, so keys and
 * checkboxes share one state.
 */
package com.quateren;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {

    private static boolean infiniteSdtLocallyEnabled = false;
    private static boolean infiniteDtLocallyEnabled = false;
    private static boolean concentrationLockLocallyEnabled = false;
    private static boolean damageMultiplierLocallyEnabled = false;
    /**
     * Value the damage-multiplier key resends when it turns the multiplier back on. It starts at
     * DEFAULT, so enabling before any Apply sends DEFAULT.
     */
    private static double lastMultiplierValue = ToggleData.DEFAULT;

    public static boolean isInfiniteSdtLocallyEnabled() {
        return infiniteSdtLocallyEnabled;
    }

    public static boolean isInfiniteDtLocallyEnabled() {
        return infiniteDtLocallyEnabled;
    }

    public static boolean isConcentrationLockLocallyEnabled() {
        return concentrationLockLocallyEnabled;
    }

    public static boolean isDamageMultiplierLocallyEnabled() {
        return damageMultiplierLocallyEnabled;
    }

    public static void toggleInfiniteSdt() {
        infiniteSdtLocallyEnabled = !infiniteSdtLocallyEnabled;
        NetworkHandler.INSTANCE.sendToServer(new ToggleInfiniteSdtDtPacket(
                ToggleInfiniteSdtDtPacket.Kind.SDT, infiniteSdtLocallyEnabled));
    }

    public static void toggleInfiniteDt() {
        infiniteDtLocallyEnabled = !infiniteDtLocallyEnabled;
        NetworkHandler.INSTANCE.sendToServer(new ToggleInfiniteSdtDtPacket(
                ToggleInfiniteSdtDtPacket.Kind.DT, infiniteDtLocallyEnabled));
    }

    public static void toggleConcentrationLock() {
        concentrationLockLocallyEnabled = !concentrationLockLocallyEnabled;
        NetworkHandler.INSTANCE.sendToServer(
                new ToggleConcentrationLockPacket(concentrationLockLocallyEnabled));
    }

    public static void setLastMultiplierValue(double value) {
        lastMultiplierValue = value;
        // The flag follows the value: applying exactly DEFAULT counts as off, and any other value
        // counts as on.
        damageMultiplierLocallyEnabled = (value != ToggleData.DEFAULT);
    }

    public static void toggleDamageMultiplier() {
        damageMultiplierLocallyEnabled = !damageMultiplierLocallyEnabled;
        // Turning off sends DEFAULT; turning on resends lastMultiplierValue.
        double target = damageMultiplierLocallyEnabled ? lastMultiplierValue : ToggleData.DEFAULT;
        NetworkHandler.INSTANCE.sendToServer(new SetMultiplierPacket(target));
    }

    public static void setDamageMultiplierEnabled(boolean enabled, double valueWhenEnabled) {
        damageMultiplierLocallyEnabled = enabled;
        // The value is stored only when enabling, so disabling keeps the earlier value for the
        // next key toggle.
        if (enabled) {
            lastMultiplierValue = valueWhenEnabled;
        }
        double target = enabled ? valueWhenEnabled : ToggleData.DEFAULT;
        NetworkHandler.INSTANCE.sendToServer(new SetMultiplierPacket(target));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();

        // Each pass of the loop consumes one queued press. Presses that arrive while there is no
        // player or while another screen is open are skipped by continue, so they are dropped
        // rather than kept for later.
        while (KeyBindings.OPEN_KEY.m_90859_()) {
            if (mc.f_91074_ == null || mc.f_91080_ != null) {
                continue;
            }

            ItemStack held = mc.f_91074_.m_21205_();
            // Any non-empty item opens the screen; an empty main hand gets a message instead.
            if (held.m_41619_()) {
                mc.f_91074_.m_5661_(
                        Component.m_237113_("Hold a weapon to open Cheat Trainer."), true);
                continue;
            }

            // The screen starts from the multiplier stored on the held stack and shows that
            // stack's display name.
            double current = ToggleData.getMultiplier(held);
            String name = held.m_41786_().getString();
            mc.m_91152_(new AttackMultiplierScreen(current, name));
        }

        // Unlike the open key, these toggle keys only check that a player exists, not whether a
        // screen is open.
        while (KeyBindings.INFINITE_DT_KEY.m_90859_()) {
            if (mc.f_91074_ == null) {
                continue;
            }
            toggleInfiniteDt();
        }

        while (KeyBindings.INFINITE_SDT_KEY.m_90859_()) {
            if (mc.f_91074_ == null) {
                continue;
            }
            toggleInfiniteSdt();
        }

        while (KeyBindings.CONCENTRATION_LOCK_KEY.m_90859_()) {
            if (mc.f_91074_ == null) {
                continue;
            }
            toggleConcentrationLock();
        }

        while (KeyBindings.DAMAGE_MULTIPLIER_KEY.m_90859_()) {
            if (mc.f_91074_ == null) {
                continue;
            }
            toggleDamageMultiplier();
        }
    }
}
