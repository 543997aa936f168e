// Stand-in for the host (Minecraft), not the real class: an NBT value.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
