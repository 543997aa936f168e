// Stand-in for the host (Minecraft), not the real class: a player placing a block at a position.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    /** The horizontal direction the player faces. */
    public Direction m_8125_() { return player.getFacing(); }

    public Level getLevel() { return player.f_19853_; }
    public BlockPos getClickedPos() { return pos; }
}
