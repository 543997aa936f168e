/*
 * Specializes the shared abstract furnace block entity for the gold furnace: it registers under
 * the GOLD_FURNACE block entity type, takes its name from the gold furnace block and opens a
 * GoldFurnaceMenu bound to itself.
 */
package com.branetro.zackextensions.block.goldfurnace;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceBlockEntity;
import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class GoldFurnaceBlockEntity extends ZackAbstractFurnaceBlockEntity {

    public GoldFurnaceBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Passes 100 as a short to the abstract constructor, along with the registered type,
        // position and state.
        super(ModBlockEntities.GOLD_FURNACE.get(), blockPos, blockState, (short) 100);
    }

    @Override
    protected Component m_6820_() {
        // Builds a translatable component from the key returned by the GOLD_FURNACE block's
        // m_7705_, so the text follows that block's translation.
        return new TranslatableComponent(ModBlocks.GOLD_FURNACE.get().m_7705_());
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowID, Inventory inventory) {
        // The new menu holds this block entity directly, with no lookup by position.
        return new GoldFurnaceMenu(windowID, inventory, this);
    }
}
