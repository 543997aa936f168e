/*
 * Implements a horizontally facing block whose state carries a facing and a lit flag, while its
 * block entity does the baking. The block connects to that entity in three ways: it hands out a
 * ticker, opens the entity's menu on right-click on the server, and reports how full the inventory
 * is to comparators. When it is replaced by a different block, it drops the stack in every
 * inventory slot. On the client, a lit state produces random flame particles just outside the
 * front face and an occasional sound.
 */
package com.branetro.zackextensions.block.obsidianbakery;

import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.util.Utilities;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

public class ObsidianBakeryBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * Set by the block entity's tick: true while baking can go on, false otherwise; the client
     * reads it to decide on particles and sound.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public ObsidianBakeryBlock(BlockBehaviour.Properties builder) {
        // Whatever properties the caller passes, hardness and blast resistance are both set to 5
        // here and the sound type is fixed.
        super(builder.m_60999_().m_60913_(5f, 5f).m_60918_(SoundType.f_56742_));
        // The default state faces north and is unlit; both properties must be declared in the
        // state definition below or setting them fails.
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(LIT, false));
    }

    /**
     * Creates the block entity associated with the obsidian bakery block.
     *
     * @param pos The blockpos.
     * @param state The blockstate.
     * @return The new block entity.
     */
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ObsidianBakeryBlockEntity(pos, state);
    }

    /**
     * Returns the ticker for our block entity.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned only when the requested type matches this block's entity type.
        return Utilities.createTickerHelper(type, ModBlockEntities.OBSIDIAN_BAKERY.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> ObsidianBakeryBlockEntity.tick(tickLevel, tickPos, tickState, tickEntity));
    }

    /**
     * The blockstate definition builder.
     * @param builder The builder.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Declares facing and LIT, so every state of this block is one combination of the two.
        builder.m_61104_(f_54117_, LIT);
    }

    /**
     * Gets the blockstate for the block.
     *
     * @param context The context in which the interaction occurred.
     * @return The default state for the block.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces the opposite of the context's horizontal direction; LIT keeps its default of
        // false.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client returns SUCCESS without acting, and only the server opens the menu, so the
        // cast to ServerPlayer below relies on this check.
        if(!level.f_46443_) { //Only on server.
            final BlockEntity blockEntity = level.m_7702_(pos);
            //Opens the GUI associated with the block entity and provides the current buffer status.
            if(blockEntity instanceof ObsidianBakeryBlockEntity) {
                // The position passed here is what the menu's buffer-based constructor reads back
                // to find the block entity.
                NetworkHooks.openGui((ServerPlayer) player, (ObsidianBakeryBlockEntity) blockEntity, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean moved) {
        // Runs only when the block itself changes, not when just facing or LIT changes, so the
        // tick flipping LIT does not spill the inventory.
        if(state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(blockPos);

            if(blockEntity instanceof ObsidianBakeryBlockEntity) {
                // Drops happen only on a server level; each slot's stack, empty or not, is handed
                // to the drop helper at the block's position.
                if(level instanceof ServerLevel) {
                    ItemStackHandler handler = ((ObsidianBakeryBlockEntity) blockEntity).inventory;
                    for(int i = 0; i < handler.getSlots(); i++) {
                        Containers.m_18992_(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), handler.getStackInSlot(i));
                    }
                }
                level.m_46717_(blockPos, this);
            }
        }

        super.m_6810_(state, level, blockPos, newState, moved);
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // True for every state, which goes with the comparator value computed below.
        return true;
    }

    /**
     * Returns the analogue signal from our block entity.
     *
     * @param state The blockstate.
     * @param level The level.
     * @param pos The blockpos.
     * @return The signal from the block entity.
     */
    @Override
    public int m_6782_(BlockState state, @Nonnull Level level, BlockPos pos) {
        // Comparator output is derived from how full the block entity's item handler is.
        return ItemHandlerHelper.calcRedstoneFromInventory(level.m_7702_(pos) instanceof ObsidianBakeryBlockEntity bakery ? bakery.inventory : null);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Maps the stored facing through the rotation and leaves LIT unchanged.
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {
        // Nothing is shown for unlit states, so particles and sound follow the LIT value set by
        // the block entity.
        if (state.m_61143_(LIT)) {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            // About one call in ten plays the sound at the bottom centre of the block.
            if (random.nextDouble() < 0.1D) {
                level.m_7785_(x, y, z, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = state.m_61143_(f_54117_);
            Direction.Axis axis = direction.m_122434_();
            // A random sideways offset in [-0.3, 0.3), used on whichever horizontal axis the
            // facing does not point along.
            double along = random.nextDouble() * 0.6D - 0.3D;
            // On the facing axis the offset is the direction's step times 0.52, which puts the
            // particle 0.02 past the face; with a step of +1 on X, x becomes the block's x + 1.02.
            double dx = axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : along;
            // A height in [0, 0.375), the lower six sixteenths of the block.
            double dy = random.nextDouble() * 6.0D / 16.0D;
            double dz = axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : along;
            level.m_7106_(ParticleTypes.f_123762_, x + dx, y + dy, z + dz, 0.0D, 0.0D, 0.0D);
        }

    }
}
