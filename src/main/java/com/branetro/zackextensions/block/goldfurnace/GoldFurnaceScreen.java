/*
 * Configures the shared abstract furnace screen for GoldFurnaceMenu with a fresh
 * ZackSmeltingRecipeBookComponent and the gold furnace background texture.
 */
package com.branetro.zackextensions.block.goldfurnace;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceScreen;
import com.branetro.zackextensions.block.abstractfurnace.ZackSmeltingRecipeBookComponent;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class GoldFurnaceScreen extends ZackAbstractFurnaceScreen<GoldFurnaceMenu> {

    /**
     * A static constant shared by every instance and passed to the superclass on each
     * construction.
     */
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions", "textures/gui/container/gold_furnace.png");

    public GoldFurnaceScreen(GoldFurnaceMenu menu, Inventory playerInventory, Component title) {
        // 14 and 14 are passed to the abstract screen alongside the same texture the old screen
        // draws.
        super(menu, new ZackSmeltingRecipeBookComponent(), playerInventory, title, BG_TEXTURE, 14, 14);
    }
}
