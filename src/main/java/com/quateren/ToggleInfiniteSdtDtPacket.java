/*
 * Carries a client request to switch infinite SDT or DT on or off for the sending player, written
 * as the Kind enum followed by one boolean, so decode must read them in that same order. handle
 * queues the work through enqueueWork and refuses to enable anything when DmcSdtDtBridge reports
 * its hooks unavailable. Otherwise it records the intent in InfiniteSdtDtState and drives the
 * bridge. Turning a feature off skips the availability check, so a player can still turn it off
 * when the hooks are missing.
 */
package com.quateren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleInfiniteSdtDtPacket {
    public enum Kind {
        SDT,
        DT
    }

    private final Kind kind;
    private final boolean enabled;

    public ToggleInfiniteSdtDtPacket(Kind kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public static void encode(final ToggleInfiniteSdtDtPacket msg, final FriendlyByteBuf buf) {
        buf.m_130068_(msg.kind);
        buf.writeBoolean(msg.enabled);
    }

    public static ToggleInfiniteSdtDtPacket decode(final FriendlyByteBuf buf) {
        return new ToggleInfiniteSdtDtPacket(buf.m_130066_(Kind.class), buf.readBoolean());
    }

    /**
     * setPacketHandled runs right after queuing, before the lambda executes. A null sender makes
     * the queued work do nothing.
     */
    public static void handle(final ToggleInfiniteSdtDtPacket msg, final Supplier<NetworkEvent.Context> ctxSupplier) {
        final NetworkEvent.Context ctx = ctxSupplier.get();

        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            if (msg.enabled && !DmcSdtDtBridge.isAvailable()) {
                player.m_5661_(
                        Component.m_237113_("Cheat Trainer: DevilMineCraft's SDT/DT hooks weren't found (is the mod installed / did it update?)."),
                        false
                );
                return;
            }

            switch (msg.kind) {
                case SDT -> handleSdt(player, msg.enabled);
                case DT -> handleDt(player, msg.enabled);
            }
        });

        ctx.setPacketHandled(true);
    }

    /**
     * Turning SDT on sets the bridge's SDT admin lock and fills SDT to max. Turning it off only
     * releases the lock and leaves the current amount.
     */
    private static void handleSdt(ServerPlayer player, boolean enabled) {
        // Always update trainer intent
        InfiniteSdtDtState.setSdtEnabled(player.m_20148_(), enabled);

        if (enabled) {
            DmcSdtDtBridge.setSdtAdminLock(player, true);
            DmcSdtDtBridge.forceSdtMax(player);
        } else {
            DmcSdtDtBridge.setSdtAdminLock(player, false);
        }
    }

    /**
     * Turning DT off only clears the stored flag and makes no bridge call.
     */
    private static void handleDt(ServerPlayer player, boolean enabled) {
        InfiniteSdtDtState.setDtEnabled(player.m_20148_(), enabled);

        if (enabled) {
            // Raise the stored floors to the current DT values before forcing max
            DmcSdtDtBridge.DtSnapshot snap = DmcSdtDtBridge.readDt(player);
            // A null snapshot skips the floor update, but DT is still forced to max.
            if (snap != null) {
                InfiniteSdtDtState.raiseDtStackFloor(player.m_20148_(), snap.stack);
                InfiniteSdtDtState.raiseDtResourceFloor(player.m_20148_(), snap.resource);
            }
            DmcSdtDtBridge.forceDtMax(player);
        }
    }
}
