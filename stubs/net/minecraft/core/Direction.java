// Stand-in for the host (Minecraft), not the real class: the six directions with their steps.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int m_122429_() { return stepX; }
    public int m_122431_() { return stepZ; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Axis m_122434_() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    /** The next horizontal direction clockwise seen from above. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            // UP and DOWN return themselves here; Minecraft throws IllegalStateException instead.
            default -> this;
        };
    }

    public enum Axis { X, Y, Z }
}
