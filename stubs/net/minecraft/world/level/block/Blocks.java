// Stand-in for the host (Minecraft), not the real class: air, what an empty position holds.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR)).setRegistryName(new ResourceLocation("air"));
}
