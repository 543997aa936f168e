// Stand-in for the host (Minecraft), not the real class: something with a level and a position.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    private double x, y, z;
    private Direction facing = Direction.NORTH;

    public Entity(Level level) { this.f_19853_ = level; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Direction getFacing() { return facing; }
    public void setFacing(Direction facing) { this.facing = facing; }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    /** The stacks in the hand and armour slots. */
    public Iterable<ItemStack> m_20158_() { return List.of(); }
}
