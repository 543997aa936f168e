// Stand-in for the host (Minecraft), not the real class: only its inherited fuel check is used.
package net.minecraft.world.level.block.entity;

public abstract class FurnaceBlockEntity extends AbstractFurnaceBlockEntity {
    private FurnaceBlockEntity() { super(null, null, null, null); }
}
