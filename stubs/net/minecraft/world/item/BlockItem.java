// Stand-in for the host (Minecraft), not the real class: the item that places a block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    /** Places the block where the context says, in the state the block chooses for it. */
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null) return InteractionResult.FAIL;
        // Here no placement check runs, no sound plays and the stack never shrinks, unlike the
        // game.
        context.getLevel().m_7731_(context.getClickedPos(), state, 11);
        return InteractionResult.SUCCESS;
    }
}
