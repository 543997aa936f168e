/*
 * Block entity for the diamond blaster that hands its type, position, state and the value 50 to
 * the shared furnace base. It takes its display name from the DIAMOND_BLASTER block's m_7705_ key
 * and creates a DiamondBlasterMenu bound to itself.
 */
package com.branetro.zackextensions.block.diamondblaster;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceBlockEntity;
import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class DiamondBlasterBlockEntity extends ZackAbstractFurnaceBlockEntity {

    public DiamondBlasterBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from ModBlockEntities.DIAMOND_BLASTER, which is the same registry entry
        // DiamondBlasterBlock's ticker checks against.
        super(ModBlockEntities.DIAMOND_BLASTER.get(), pos, state, (short) 50);
    }

    @Override
    protected Component m_6820_() {
        return new TranslatableComponent(ModBlocks.DIAMOND_BLASTER.get().m_7705_());
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory playerInventory) {
        // Each call creates a fresh menu that shares this block entity.
        return new DiamondBlasterMenu(id, playerInventory, this);
    }
}
