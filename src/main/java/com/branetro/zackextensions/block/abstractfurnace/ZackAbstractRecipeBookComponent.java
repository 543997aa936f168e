package com.branetro.zackextensions.block.abstractfurnace;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

/**
 * Recipe book shown beside the mod's furnace screens; the subclass picks the kind of recipes.
 */
public abstract class ZackAbstractRecipeBookComponent extends RecipeBookComponent {
}
