/*
 * Defines a horizontally facing block with a LIT property; its GoldFurnaceBlockEntity is ticked by
 * the shared ZackAbstractFurnaceBlockEntity.tick. Right-clicking opens the entity's menu, and
 * replacing the block drops its inventory. Rotation and mirroring turn the facing, and the
 * comparator value comes from the entity's inventory. While LIT is true, the client plays an
 * occasional sound and emits particles at the front face.
 */
package com.branetro.zackextensions.block.goldfurnace;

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

/**
 * Gold furnace block. It faces the placing player and has a LIT flag, which the shared furnace tick and screen read
 * for every furnace; its items are kept in a GoldFurnaceBlockEntity.
 */
public class GoldFurnaceBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * This property exists on this block's states only because m_7926_ adds it; the tests read it
     * from the state at the furnace's position.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public GoldFurnaceBlock(BlockBehaviour.Properties builder) {
        super(builder);
        // The default state faces NORTH and is unlit; it is what m_49966_ returns, which the
        // placement method then turns to face the player.
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(LIT, false));
    }

    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        return new GoldFurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return Utilities.createTickerHelper(type, ModBlockEntities.GOLD_FURNACE.get(),
                ZackAbstractFurnaceBlockEntity::tick);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Adds the facing and LIT together; calling the parent first keeps any properties it
        // declares.
        builder.m_61104_(f_54117_, LIT);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The front points at whoever placed it.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof GoldFurnaceBlockEntity) {
                // Runs only when f_46443_ is false; the position travels with the menu request so
                // the other side can find this block entity.
                NetworkHooks.openGui((ServerPlayer) player, (GoldFurnaceBlockEntity) blockEntity, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Items drop only when the block itself is replaced, not when LIT toggles.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof GoldFurnaceBlockEntity && level instanceof ServerLevel) {
                ItemStackHandler items = ((GoldFurnaceBlockEntity) blockEntity).inventory;
                // Each of the handler's slots is passed once to the drop helper at the block's
                // corner coordinates.
                for (int slot = 0; slot < items.getSlots(); slot++) {
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), items.getStackInSlot(slot));
                }
                // Runs after the drops, only on a ServerLevel and only when this block is being
                // replaced, with this block as the source.
                level.m_46717_(pos, this);
            }
        }
        // The parent call comes last, after the block entity has been read.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public boolean m_7278_(@Nonnull BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos) {
        // Comparator output is worked out from the block entity's contents, as for the blaster.
        return ItemHandlerHelper.calcRedstoneFromInventory(level.m_7702_(pos) instanceof GoldFurnaceBlockEntity furnace ? furnace.inventory : null);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // The rotation is applied to the stored facing; LIT is left as it was.
        return state.m_61124_(f_54117_, rot.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring is expressed as the rotation that mirrorIn gives for the current facing, and
        // that rotation is then applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(f_54117_)));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand) {
        // Nothing is emitted while LIT is false; x and z are the block's centre and y is its
        // bottom.
        if (state.m_61143_(LIT)) {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            // The sound plays on about one call in ten, whenever nextDouble falls below 0.1.
            if (rand.nextDouble() < 0.1D) {
                level.m_7785_(x, y, z, SoundEvents.f_11715_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }
            // Just outside the front face, spread along it.
            Direction direction = state.m_61143_(f_54117_);
            // along ranges from -0.3 to just under 0.3 and is the sideways offset along the face.
            double along = rand.nextDouble() * 0.6D - 0.3D;
            // On the facing's axis the offset is its step times 0.52, so a step of 1 puts the
            // particle 0.02 past the face; the other axis gets along. With nextDouble returning
            // 0.05, along is 0.03 - 0.3 = -0.27 and the height offset is 0.05 * 6 / 16 = 0.01875.
            double dx = direction.m_122434_() == Direction.Axis.X ? direction.m_122429_() * 0.52D : along;
            double dz = direction.m_122434_() == Direction.Axis.Z ? direction.m_122431_() * 0.52D : along;
            level.m_7106_(ParticleTypes.f_123762_, x + dx, y + rand.nextDouble() * 6.0D / 16.0D, z + dz, 0.0D, 0.0D, 0.0D);
        }
    }
}
