/*
 * Generates the one shaped crafting recipe for the block registered as GOLD_FURNACE and hands it
 * to the consumer supplied during data generation.
 */
package com.branetro.zackextensions.datagen;

import com.branetro.zackextensions.init.ModBlocks;

import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;

public class Recipes extends RecipeProvider {

    public Recipes(DataGenerator generator) {
        super(generator);
    }

    @Override
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
        // The three strings are the rows of a 3x3 grid, so every character in them is bound to an
        // item by the calls that follow; the criterion named gold_block checks the inventory for
        // the same item bound to 'b'.
        ShapedRecipeBuilder.m_126116_(ModBlocks.GOLD_FURNACE.get()).m_126130_("ggg").m_126130_("gfg").m_126130_("bbb").m_126127_('g', Items.f_42417_).m_126127_('f', Items.f_41962_).m_126127_('b', Items.f_41912_).m_142409_("zackextensions").m_142284_("gold_block", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_41912_)).m_176498_(consumer);
    }
}
