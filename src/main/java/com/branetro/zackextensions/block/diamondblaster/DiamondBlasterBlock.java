/*
 * Defines a horizontally facing block with a LIT state that owns a DiamondBlasterBlockEntity and
 * passes ticking to ZackAbstractFurnaceBlockEntity.tick. On the server, using the block opens its
 * menu. When the block is replaced by a different block, the inventory drops, and the comparator
 * output is computed from the same inventory. On the client, a lit block plays an occasional sound
 * and emits particles near the face given by f_54117_.
 */
package com.branetro.zackextensions.block.diamondblaster;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceBlockEntity;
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

public class DiamondBlasterBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public DiamondBlasterBlock(BlockBehaviour.Properties builder) {
        super(builder.m_60999_().m_60913_(4F, 4F).m_60918_(SoundType.f_56743_));
        // Default state: f_54117_ is NORTH and LIT is false. LIT must also be registered in
        // m_7926_ for these state values to exist.
        this.m_49959_(this.m_49966_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(LIT, false));
    }

    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        return new DiamondBlasterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker lambda is built only through Utilities.createTickerHelper, paired with the
        // DIAMOND_BLASTER block entity type. The lambda casts the entity to the shared furnace
        // base class.
        return Utilities.createTickerHelper(
                type, ModBlockEntities.DIAMOND_BLASTER.get(), (blockLevel, blockPos, blockState, entity) -> {
                    ZackAbstractFurnaceBlockEntity.tick(blockLevel, blockPos, blockState, (ZackAbstractFurnaceBlockEntity) entity);
                });
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(f_54117_, LIT);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement sets only f_54117_, derived from context.m_8125_() through m_122424_. LIT
        // keeps its default value of false.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens only when level.f_46443_ is false, which is also the only place the
        // player is cast to ServerPlayer. SUCCESS is returned on both sides, even when no matching
        // block entity is found.
        if (!level.f_46443_) {
            //Attempt to open furnace GUI
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DiamondBlasterBlockEntity) {
                NetworkHooks.openGui((ServerPlayer) player, (DiamondBlasterBlockEntity) blockEntity, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The drop is skipped when old and new state give the same block, so a state change of
        // this block alone keeps its items.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DiamondBlasterBlockEntity) {
                // Every slot of the handler is dropped at the block position, but only on a
                // ServerLevel. m_46717_ still runs on either side.
                if (level instanceof ServerLevel) {
                    ItemStackHandler items = ((DiamondBlasterBlockEntity) blockEntity).inventory;
                    for(int slot = 0; slot < items.getSlots(); slot++) {
                        Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), items.getStackInSlot(slot));
                    }
                }
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public boolean m_7278_(@Nonnull BlockState blockState) {
        return true;
    }

    @Override
    public int m_6782_(@Nonnull BlockState blockState, @Nonnull Level worldIn, @Nonnull BlockPos pos) {
        // Passes the blaster's inventory when a DiamondBlasterBlockEntity is at pos, and null when
        // any other block entity or none is there.
        return ItemHandlerHelper.calcRedstoneFromInventory(worldIn.m_7702_(pos) instanceof DiamondBlasterBlockEntity blaster ? blaster.inventory : null);
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation maps only f_54117_ through the Rotation; LIT is carried over unchanged.
        return state.m_61124_(f_54117_, rot.m_55954_(state.m_61143_(f_54117_)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(f_54117_)));
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand) {
        // The effects run only while LIT is true. The sound plays on about one call in ten.
        if (state.m_61143_(LIT)) {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            if (rand.nextDouble() < 0.1D) {
                level.m_7785_(x, y, z, SoundEvents.f_11715_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = state.m_61143_(f_54117_);
            Direction.Axis axis = direction.m_122434_();
            // Random offset in [-0.3, 0.3) along the face. On the facing axis, the step is instead
            // scaled by 0.52, placing the particle just past the face. For example, a step of 1 on
            // X gives pos.x + 1.02.
            double along = rand.nextDouble() * 0.6D - 0.3D;
            double dx = axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : along;
            // Height offset in [0, 0.5625) above the block's base.
            double dy = rand.nextDouble() * 9.0F / 16.0F;
            double dz = axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : along;

            level.m_7106_(ParticleTypes.f_123762_, x + dx, y + dy, z + dz, 0.0D, 0.0D, 0.0D);
        }
    }
}
