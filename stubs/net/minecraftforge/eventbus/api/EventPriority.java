// Stand-in for the host (Forge), not the real class: listener priority (the stand-in's bus keeps the order added).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
