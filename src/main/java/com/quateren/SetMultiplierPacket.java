/*
 * Carries a requested damage multiplier from client to server. There it is clamped to the
 * configured range and stored on the sender's stack through ToggleData.
 */
package com.quateren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class SetMultiplierPacket {

    private final double value;

    public SetMultiplierPacket(double value) {
        this.value = value;
    }

    public static void encode(SetMultiplierPacket msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.value);
    }

    public static SetMultiplierPacket decode(FriendlyByteBuf buf) {
        return new SetMultiplierPacket(buf.readDouble());
    }

    public static void handle(SetMultiplierPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();

        // The lambda runs on the server thread via enqueueWork, while setPacketHandled below is
        // called immediately.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            ItemStack stack = player.m_21205_();
            // An empty stack only gets a status message; nothing is stored.
            if (stack.m_41619_()) {
                player.m_5661_(Component.m_237113_("Hold a weapon to set its damage multiplier."), true);
                return;
            }

            double min = Config.MIN_MULTIPLIER.get();
            double max = Config.MAX_MULTIPLIER.get();
            // Clamped into the configured [min, max]. With bounds 0.01 to 100, 250.0 becomes 100.0
            // and 0.0 becomes 0.01.
            double clamped = Mth.m_14008_(msg.value, min, max);

            ToggleData.setMultiplier(stack, clamped);
        });

        ctx.setPacketHandled(true);
    }
}
