// Stand-in for the host (Forge), not the real class.
package net.minecraftforge.common;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

public class ForgeHooks {
    /** Burn time of the stack's item from the host's fuel table, 0 if it is no fuel. */
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        // Table only; the host also asks the item itself and a burn-time event.
        return stack.m_41619_() ? 0 : AbstractFurnaceBlockEntity.getFuel().getOrDefault(stack.m_41720_(), 0);
    }
}
