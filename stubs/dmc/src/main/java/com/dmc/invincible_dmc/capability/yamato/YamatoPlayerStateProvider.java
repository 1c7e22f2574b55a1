// Stand-in for the DevilMineCraft mod (no registry serves it): only what the bridges and the host example call.
package com.dmc.invincible_dmc.capability.yamato;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

public final class YamatoPlayerStateProvider {

    private static final Map<UUID, YamatoPlayerState> STATES = new ConcurrentHashMap<>();

    private YamatoPlayerStateProvider() {
    }

    public static YamatoPlayerState get(Player player) {
        return STATES.computeIfAbsent(player.m_20148_(), uuid -> new YamatoPlayerState());
    }
}
