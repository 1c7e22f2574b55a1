/*
 * Keeps per-player switches for infinite SDT and DT, keyed by UUID in concurrent sets and maps. It
 * also keeps DT stack and resource floors, which only rise while kept. Turning DT off, or clearing
 * a player, drops the DT switch and both floors together.
 */
package com.quateren;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class InfiniteSdtDtState {

    private static final Set<UUID> SDT_ENABLED = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> DT_ENABLED = ConcurrentHashMap.newKeySet();
    private static final Map<UUID, Integer> DT_STACK_FLOOR = new ConcurrentHashMap<>();
    private static final Map<UUID, Float> DT_RESOURCE_FLOOR = new ConcurrentHashMap<>();

    private InfiniteSdtDtState() {
    }

    public static boolean isSdtEnabled(UUID uuid) {
        return SDT_ENABLED.contains(uuid);
    }

    public static boolean isDtEnabled(UUID uuid) {
        return DT_ENABLED.contains(uuid);
    }

    public static void setSdtEnabled(UUID uuid, boolean enabled) {
        if (enabled) {
            SDT_ENABLED.add(uuid);
        } else {
            SDT_ENABLED.remove(uuid);
        }
    }

    public static void setDtEnabled(UUID uuid, boolean enabled) {
        if (enabled) {
            DT_ENABLED.add(uuid);
        } else {
            // Disabling DT also forgets both floors, so the next enable starts from whatever
            // values are reported after that.
            DT_ENABLED.remove(uuid);
            DT_STACK_FLOOR.remove(uuid);
            DT_RESOURCE_FLOOR.remove(uuid);
        }
    }

    public static void clear(UUID uuid) {
        SDT_ENABLED.remove(uuid);
        setDtEnabled(uuid, false);
    }

    /**
     * Stores and returns the larger of the stored floor and current. With floor 2, current 1
     * returns 2 and current 3 raises it to 3; an absent key just stores current.
     */
    public static int raiseDtStackFloor(UUID uuid, int current) {
        return DT_STACK_FLOOR.merge(uuid, current, Math::max);
    }

    public static float raiseDtResourceFloor(UUID uuid, float current) {
        return DT_RESOURCE_FLOOR.merge(uuid, current, Math::max);
    }
}
