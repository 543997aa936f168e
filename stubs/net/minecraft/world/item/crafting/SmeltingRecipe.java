// Stand-in for the host (Minecraft), not the real class: a one-input furnace recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Furnace recipe stub with no group, experience or cooking time, all of which Minecraft's smelting
 * recipes carry.
 */
public class SmeltingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;

    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) { return ingredient.test(container.getItem(0)); }

    @Override
    public ItemStack m_5874_(Container container) { return result.m_41777_(); }

    @Override public ResourceLocation getId() { return id; }
    @Override public RecipeType<?> getType() { return RecipeType.f_44108_; }
}
