/*
 * Keeps the UUIDs of players with infinite Concentration turned on, in one static concurrent set:
 * setEnabled adds or removes an entry, clear removes it, and isEnabled checks whether it is there.
 */
package com.quateren;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class InfiniteConcentrationState {

    private static final Set<UUID> ENABLED = ConcurrentHashMap.newKeySet();

    private InfiniteConcentrationState() {
    }

    public static boolean isEnabled(UUID uuid) {
        return ENABLED.contains(uuid);
    }

    public static void setEnabled(UUID uuid, boolean enabled) {
        if (enabled) {
            ENABLED.add(uuid);
        } else {
            ENABLED.remove(uuid);
        }
    }

    public static void clear(UUID uuid) {
        ENABLED.remove(uuid);
    }
}
