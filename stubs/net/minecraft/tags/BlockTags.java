// Stand-in for the host (Minecraft), not the real class: the vanilla block tags the mod uses.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144282_ = new TagKey<>(new ResourceLocation("minecraft", "mineable/pickaxe"));
    public static final TagKey<Block> f_144285_ = new TagKey<>(new ResourceLocation("minecraft", "needs_iron_tool"));

    private BlockTags() {
    }
}
