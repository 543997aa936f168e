// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    ItemStack m_5874_(C container);
    ResourceLocation getId();
    RecipeType<?> getType();
}
