// Stand-in for Forge 47 (no registry serves it): only what the mod and the host example call.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus on the client: the mappings registered here show in the Controls screen. */
public class RegisterKeyMappingsEvent extends Event {

    private final List<KeyMapping> controls;

    public RegisterKeyMappingsEvent(List<KeyMapping> controls) {
        this.controls = controls;
    }

    public void register(KeyMapping mapping) {
        this.controls.add(mapping);
    }
}
