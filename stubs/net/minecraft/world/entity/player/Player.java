// Stand-in for the host (Minecraft), not the real class: a player with a level, a position, a facing and an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /** The menu the player has open, if any. */
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }

    /** Drops the stack into the world where the player stands. */
    public void m_36176_(ItemStack stack, boolean randomly) {
        // randomly is ignored; Minecraft uses it to scatter the drop.
        f_19853_.drops.add(new Level.Drop(m_20185_(), m_20186_(), m_20189_(), stack));
    }

    /** Uses (right-clicks) the block at the position with the main hand. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = f_19853_.getBlockState(pos);
        return state.m_60734_().m_6227_(state, f_19853_, pos, this, InteractionHand.MAIN_HAND, new BlockHitResult());
    }
}
