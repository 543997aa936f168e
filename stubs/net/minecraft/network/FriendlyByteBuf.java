// Stand-in for the host (Minecraft), not the real class: the extra data sent when a menu opens.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        values.add(pos);
        return this;
    }

    public BlockPos m_130135_() { return (BlockPos) values.remove(); }
}
