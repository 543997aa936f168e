// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(Level level) { super(level); }

    /** Eats one of the stack. */
    public ItemStack eat(Level level, ItemStack stack) {
        // Minecraft also plays a sound and applies food effects.
        stack.m_41774_(1);
        return stack;
    }
}
