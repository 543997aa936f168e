// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>() { public String toString() { return "smelting"; } };
}
