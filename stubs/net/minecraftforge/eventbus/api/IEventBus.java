// Stand-in for the host (Forge), not the real class: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Unlike Forge, post returns void rather than whether the event was cancelled, and priority does
 * not reorder listeners.
 */
public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> listener);

    /** Delivers the event to every listener of its class or a superclass, in the order added. */
    void post(Event event);
}
