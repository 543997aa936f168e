// Stand-in for the host (Minecraft), not the real class: quarter turns about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction direction) {
        if (direction.m_122434_() == Direction.Axis.Y) return direction;
        for (int i = 0; i < ordinal(); i++) direction = direction.getClockWise();
        return direction;
    }
}
