// Stand-in for the host (Forge), not the real class: the registries the mod uses.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only four registries exist here, whereas Forge's class holds one for each registry.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("block"));
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES =
            new ForgeRegistry<>(new ResourceLocation("block_entity_type"));
    public static final IForgeRegistry<MenuType<?>> CONTAINERS =
            new ForgeRegistry<>(new ResourceLocation("menu"));

    private ForgeRegistries() {}
}
