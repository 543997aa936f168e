/*
 * Places a disenchanting table that creates a DisenchantTableBlockEntity per position and ticks it
 * through Utilities.createTickerHelper. Using the block opens that entity's menu for the player.
 * Replacing the block with a different one drops every stack in the entity's inventory.
 */
package com.branetro.zackextensions.block.disenchanttable;

import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.util.Utilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

/**
 * Disenchanting table block; its DisenchantTableBlockEntity holds the items and ticks on both sides, so the book
 * animates on the client too.
 */
public class DisenchantTableBlock extends Block implements EntityBlock {

    public DisenchantTableBlock(BlockBehaviour.Properties builder) {
        super(builder);
    }

    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        return new DisenchantTableBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Neither level nor state is consulted; the requested type, the registered table type and
        // the entity's tick method all go to the shared helper.
        return Utilities.createTickerHelper(type, ModBlockEntities.DISENCHANTING_TABLE.get(), DisenchantTableBlockEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only when f_46443_ is false; NetworkHooks.openGui also writes pos
        // into the request so the receiving side can find the same block entity.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DisenchantTableBlockEntity) {
                NetworkHooks.openGui((ServerPlayer) player, (DisenchantTableBlockEntity) blockEntity, pos);
            }
        }
        // SUCCESS is returned on both sides, and even when no matching block entity was found.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing blocks rather than states keeps the contents when only a property changes.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DisenchantTableBlockEntity && level instanceof ServerLevel) {
                ItemStackHandler items = ((DisenchantTableBlockEntity) blockEntity).inventory;
                for (int slot = 0; slot < items.getSlots(); slot++) {
                    // Each slot, empty or not, is passed to the drop helper at the block's corner
                    // coordinates.
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), items.getStackInSlot(slot));
                }
            }
        }
        // The parent call comes last, after the inventory has been read.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
