/*
 * A horizontally facing block with a lit flag that owns a laundry block entity. It creates and
 * ticks that entity, and opens the entity's menu when used and the level's f_46443_ flag is false.
 * When replaced by a different block it drops the stored items, and it bases its comparator signal
 * on the entity's item handler. While lit it plays sounds and spawns particles. Facing and lit
 * live in the block state: placement sets only the facing and leaves lit at its default of false.
 */
package com.branetro.zackextensions.block.fleshlaundry;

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

public class FleshLaundryBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public FleshLaundryBlock(BlockBehaviour.Properties builder) {
        // The builder passed in is adjusted before reaching super, with both strength values set
        // to 4.
        super(builder.m_60999_().m_60913_(4F, 4F).m_60918_(SoundType.f_56736_));
        // Default state is north-facing and unlit; placement replaces only the facing.
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(LIT, false));
    }
// Tile Entity
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        return new FleshLaundryBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The helper gets the requested type, the registered laundry type and the static tick
        // method.
        return Utilities.createTickerHelper(type, ModBlockEntities.FLESH_LAUNDRY.get(), FleshLaundryBlockEntity::tick);
    }
//Blockstate
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // LIT must be registered here alongside the facing, or the default state set in the
        // constructor could not hold it.
        builder.m_61104_(f_54117_, LIT);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing is the result of m_122424_ on the context's direction.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }
//Invent
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only when f_46443_ is false, and SUCCESS is returned in both cases.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if(blockEntity instanceof FleshLaundryBlockEntity) {
                NetworkHooks.openGui((ServerPlayer)player, (FleshLaundryBlockEntity) blockEntity, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, so facing or LIT changes keep the stored items.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof FleshLaundryBlockEntity) {
                ItemStackHandler items = ((FleshLaundryBlockEntity) blockEntity).inventory;
                // Items drop only in a ServerLevel, one call per slot, including empty slots.
                if (level instanceof ServerLevel) {
                    for (int i = 0; i < items.getSlots(); i++) {
                        Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), items.getStackInSlot(i));
                    }
                }
                level.m_46717_(pos, this);
            }
        }
        // Called last so the block entity and its items are still present while the loop above
        // reads them.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // True for every state, which enables the comparator reading below.
        return true;
    }

    @Override
    public int m_6782_(BlockState state, @Nonnull Level level, BlockPos pos) {
        // Comparator signal is based on how full the block entity's item handler is.
        return ItemHandlerHelper.calcRedstoneFromInventory(level.m_7702_(pos) instanceof FleshLaundryBlockEntity laundry ? laundry.inventory : null);
    }



    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(f_54117_, rot.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation based on the current facing and applied through
        // m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    //Particles and sound
    @OnlyIn(Dist.CLIENT)
    public void m_7100_(BlockState stateIn, Level worldIn, BlockPos pos, Random rand) {
        // Unlit blocks produce neither sound nor particles.
        if (stateIn.m_61143_(LIT)) {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            // Roughly one call in ten plays the sound.
            if (rand.nextDouble() < 0.1D) {
                worldIn.m_7785_(x, y, z, SoundEvents.f_11773_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }
            Direction direction = stateIn.m_61143_(f_54117_);
            Direction.Axis axis = direction.m_122434_();
            // along lies in [-0.3, 0.3); the other horizontal offset puts the particle 0.52 out on
            // the facing side, so facing east gives dx 0.52, dz = along, and dy in [0, 0.5625).
            double along = rand.nextDouble() * 0.6D - 0.3D;
            double dx = axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : along;
            double dy = rand.nextDouble() * 9.0D / 16.0D;
            double dz = axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : along;
            // The particle starts with zero velocity.
            worldIn.m_7106_(ParticleTypes.f_123772_, x + dx, y + dy, z + dz, 0.0D, 0.0D, 0.0D);
        }
    }
}
