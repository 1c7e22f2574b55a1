// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/** The server's view of a player. */
public class ServerPlayer extends Player {

    public ServerPlayer(UUID uuid) {
        super(uuid);
    }
}
