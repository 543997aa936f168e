/*
 * A client screen for DiamondBlasterMenu that passes everything to ZackAbstractFurnaceScreen,
 * along with a recipe book component and the diamond_blaster background texture.
 */
package com.branetro.zackextensions.block.diamondblaster;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceScreen;
import com.branetro.zackextensions.block.abstractfurnace.ZackSmeltingRecipeBookComponent;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DiamondBlasterScreen extends ZackAbstractFurnaceScreen<DiamondBlasterMenu> {
    private final static ResourceLocation BG_TEXTURE = new ResourceLocation("zackextensions", "textures/gui/container/diamond_blaster.png");

    public DiamondBlasterScreen(DiamondBlasterMenu menu, Inventory inventory, Component title) {
        // Each screen instance gets a new recipe book component, and the two 16 values go to the
        // base class unchanged.
        super(menu, new ZackSmeltingRecipeBookComponent(), inventory, title, BG_TEXTURE, 16, 16);
    }
}
