// Stand-in for the host (Minecraft), not the real class: an int a menu keeps in step between server and client.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int m_6501_();

    public abstract void m_6422_(int value);
}
