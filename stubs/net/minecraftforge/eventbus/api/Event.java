// Stand-in for the host (Forge), not the real class: base of everything posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
