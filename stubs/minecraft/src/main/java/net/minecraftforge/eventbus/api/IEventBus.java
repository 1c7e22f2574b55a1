// Stand-in for Forge 47 (no registry serves it): only what the mod and the host example call.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** A class: each of its static @SubscribeEvent methods gets the events of its parameter's type. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);
}
