/*
 * Creates one Forge SimpleChannel and registers the trainer's three packet types on it, each with
 * its encode, decode and handle functions.
 */
package com.quateren;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both client and server accept only the exact version string "1"; a peer reporting anything
     * else is rejected for this channel.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("cheattrainer", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Packet ids come from this counter in call order (0, 1, 2), so both sides must register the
     * packets in the same order.
     */
    private static int id = 0;

    public static void register() {
        INSTANCE.registerMessage(id++,
                SetMultiplierPacket.class,
                SetMultiplierPacket::encode,
                SetMultiplierPacket::decode,
                SetMultiplierPacket::handle);

        INSTANCE.registerMessage(id++,
                ToggleInfiniteSdtDtPacket.class,
                ToggleInfiniteSdtDtPacket::encode,
                ToggleInfiniteSdtDtPacket::decode,
                ToggleInfiniteSdtDtPacket::handle);

        INSTANCE.registerMessage(id++,
                ToggleConcentrationLockPacket.class,
                ToggleConcentrationLockPacket::encode,
                ToggleConcentrationLockPacket::decode,
                ToggleConcentrationLockPacket::handle);
    }
}
