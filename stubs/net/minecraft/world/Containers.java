// Stand-in for the host (Minecraft), not the real class: drops a stack into the world.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        // Minecraft scatters the stack in random pieces.
        if (!stack.m_41619_()) level.drops.add(new Level.Drop(x, y, z, stack.m_41777_()));
    }
}
