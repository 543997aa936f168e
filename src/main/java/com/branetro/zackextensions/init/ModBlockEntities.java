/*
 * Registers one block entity type for each machine block under the zackextensions namespace. Each
 * supplier pairs a block entity constructor with its block, fetched from ModBlocks through get(),
 * so the blocks must already be registered when these suppliers run. Nothing here is registered
 * until BLOCK_ENTITY_TYPES is attached to the mod event bus.
 */
package com.branetro.zackextensions.init;

import com.branetro.zackextensions.block.diamondblaster.DiamondBlasterBlockEntity;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableBlockEntity;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryBlockEntity;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceBlockEntity;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "zackextensions");

    /**
     * The string id is saved with each placed block entity, so renaming it makes existing worlds
     * lose these entities.
     */
    public static final RegistryObject<BlockEntityType<GoldFurnaceBlockEntity>> GOLD_FURNACE =
            BLOCK_ENTITY_TYPES.register("gold_furnace", () ->
                    BlockEntityType.Builder.m_155273_(GoldFurnaceBlockEntity::new,
                                    ModBlocks.GOLD_FURNACE.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<DiamondBlasterBlockEntity>> DIAMOND_BLASTER =
            BLOCK_ENTITY_TYPES.register("diamond_blaster", () ->
                    BlockEntityType.Builder.m_155273_(DiamondBlasterBlockEntity::new,
                            ModBlocks.DIAMOND_BLASTER.get())
                            .m_58966_(null));

    /**
     * The id is disenchanting_table while the classes are named DisenchantTable; they are linked
     * only through this entry and the ModBlocks entry of the same name.
     */
    public static final RegistryObject<BlockEntityType<DisenchantTableBlockEntity>> DISENCHANTING_TABLE =
            BLOCK_ENTITY_TYPES.register("disenchanting_table", () ->
                    BlockEntityType.Builder.m_155273_(DisenchantTableBlockEntity::new,
                                    ModBlocks.DISENCHANTING_TABLE.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<ObsidianBakeryBlockEntity>> OBSIDIAN_BAKERY =
            BLOCK_ENTITY_TYPES.register("obsidian_bakery", () ->
                    BlockEntityType.Builder.m_155273_(ObsidianBakeryBlockEntity::new,
                                    ModBlocks.OBSIDIAN_BAKERY.get())
                            .m_58966_(null));

    /**
     * A new machine follows the same pattern: add its block to ModBlocks first, then an entry here
     * that references it.
     */
    public static final RegistryObject<BlockEntityType<FleshLaundryBlockEntity>> FLESH_LAUNDRY =
            BLOCK_ENTITY_TYPES.register("flesh_laundry", () ->
                    BlockEntityType.Builder.m_155273_(FleshLaundryBlockEntity::new,
                                    ModBlocks.FLESH_LAUNDRY.get())
                            .m_58966_(null));
}
