// Stand-in for Forge 47 (no registry serves it): only what the mod and the host example call.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {

    /** The game's events: ticks, hits, tooltips, logouts. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
