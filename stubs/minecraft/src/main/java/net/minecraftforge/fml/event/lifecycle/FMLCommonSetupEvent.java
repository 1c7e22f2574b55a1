// Stand-in for Forge 47 (no registry serves it): only what the mod and the host example call.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once the mods are built. */
public class FMLCommonSetupEvent extends Event {
}
