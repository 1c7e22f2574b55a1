// Stand-in for the Epic Fight mod (no registry serves it): only what the bridges and the host example call.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public final class EpicFightCapabilities {

    private static final Map<UUID, PlayerPatch> PATCHES = new ConcurrentHashMap<>();

    private EpicFightCapabilities() {
    }

    public static PlayerPatch getServerPlayerPatch(ServerPlayer player) {
        return PATCHES.computeIfAbsent(player.m_20148_(), uuid -> new PlayerPatch(player));
    }
}
