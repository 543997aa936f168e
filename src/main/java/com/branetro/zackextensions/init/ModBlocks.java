/*
 * Registers the mod's machine blocks under the zackextensions namespace through a
 * DeferredRegister, building each block lazily from properties based on a Material, with a
 * MaterialColor added for two of them.
 */
package com.branetro.zackextensions.init;

import com.branetro.zackextensions.block.diamondblaster.DiamondBlasterBlock;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableBlock;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryBlock;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceBlock;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Block entity types in ModBlockEntities call get() on these entries, so this register has to
     * be filled before theirs.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "zackextensions");

    /**
     * Each id must match its blockstate, model and loot table resource names and is stored in
     * saved worlds, so renaming one breaks both.
     */
    public static final RegistryObject<Block> GOLD_FURNACE = BLOCKS.register("gold_furnace",
            () -> new GoldFurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));

    public static final RegistryObject<Block> DIAMOND_BLASTER = BLOCKS.register("diamond_blaster",
            () -> new DiamondBlasterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76281_)));

    public static final RegistryObject<Block> DISENCHANTING_TABLE = BLOCKS.register("disenchanting_table",
            () -> new DisenchantTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76416_)));

    public static final RegistryObject<Block> OBSIDIAN_BAKERY = BLOCKS.register("obsidian_bakery",
            () -> new ObsidianBakeryBlock(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76422_)));

    /**
     * Declaration order does not set registry order; each supplier runs only when Forge fires the
     * block registry event.
     */
    public static final RegistryObject<Block> FLESH_LAUNDRY = BLOCKS.register("flesh_laundry",
            () -> new FleshLaundryBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_)));
}
