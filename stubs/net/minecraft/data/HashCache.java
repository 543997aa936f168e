// Stand-in for the host (Minecraft), not the real class: the cache handed to providers during a run (unused here).
package net.minecraft.data;

public class HashCache {
}
