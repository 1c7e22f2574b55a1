// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/** The client's own player. */
public class LocalPlayer extends Player {

    public LocalPlayer(UUID uuid) {
        super(uuid);
    }
}
