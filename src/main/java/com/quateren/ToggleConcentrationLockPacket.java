/*
 * Carries an on/off flag for the Concentration lock from client to server. There the handler
 * records the flag per player and sets or clears DMC's admin lock through DmcConcentrationBridge.
 */
package com.quateren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleConcentrationLockPacket {

    private final boolean enabled;

    public ToggleConcentrationLockPacket(boolean enabled) {
        this.enabled = enabled;
    }

    public static void encode(ToggleConcentrationLockPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.enabled);
    }

    public static ToggleConcentrationLockPacket decode(FriendlyByteBuf buf) {
        return new ToggleConcentrationLockPacket(buf.readBoolean());
    }

    public static void handle(ToggleConcentrationLockPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();

        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            // Only enabling is refused when the hooks are missing; disabling always goes ahead, so
            // the state can still be turned off.
            if (msg.enabled && !DmcConcentrationBridge.isAvailable()) {
                player.m_5661_(Component.m_237113_("Cheat Trainer: DevilMineCraft's Concentration hooks weren't found (is the mod installed / did it update?)."), false);
                return;
            }

            // The state is recorded before the bridge calls. On enable, the lock is set before the
            // gauge is forced to its maximum. The false result of forceConcentrationMax is
            // ignored, so without the Epic Fight hooks only the lock applies.
            InfiniteConcentrationState.setEnabled(player.m_20148_(), msg.enabled);

            if (msg.enabled) {
                DmcConcentrationBridge.setConcentrationAdminLock(player, true);
                DmcConcentrationBridge.forceConcentrationMax(player);
            } else {
                DmcConcentrationBridge.setConcentrationAdminLock(player, false);
            }
        });

        ctx.setPacketHandled(true);
    }
}
