/*
 * Checks what loading the mod sets up: registered blocks, items, block entities, menu screens and
 * the table renderer. It also checks that TOML config files are read into ZackConfig's static
 * fields, that missing files are written with their defaults, and that data generation writes the
 * gold furnace recipe, its advancement and its block tags. Each config or data test loads into its
 * own temporary directory, because ZackConfig keeps the last loaded values for the rest of the
 * run.
 */
package com.branetro.zackextensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branetro.zackextensions.block.disenchanttable.DisenchantTableRender;
import com.branetro.zackextensions.config.ZackConfig;
import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.util.Reference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraftforge.fml.loading.ExampleLauncher;
import net.minecraftforge.registries.ForgeRegistries;

class ZackExtensionsTest {

    /**
     * Parses a generated file, which must hold a single JSON object.
     */
    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void loadRegistersTheMachinesAndItemsAndPairsTheirScreensAndRenderer() throws Exception {
        // Goes through Play's flag, so the mod loads at most once per run no matter which test
        // loads it first.
        Play.loadMod();
        for (String id : List.of("gold_furnace", "diamond_blaster", "disenchanting_table", "obsidian_bakery", "flesh_laundry")) {
            ResourceLocation name = new ResourceLocation(Reference.MODID, id);
            // Looking the block and its item up under the same name and comparing the item's block
            // by identity proves each machine's item places that exact block.
            assertSame(ForgeRegistries.BLOCKS.getValue(name), ((BlockItem) ForgeRegistries.ITEMS.getValue(name)).getBlock(), id);
            assertNotNull(ForgeRegistries.BLOCK_ENTITIES.getValue(name), id);
            // A non-null constructor means a screen is paired with the machine's menu type.
            assertNotNull(MenuScreens.getConstructor(ForgeRegistries.CONTAINERS.getValue(name)), id);
        }
        // Every item in the mod's namespace counts toward the 27, including the five machine block
        // items, so adding or removing an item changes this number.
        assertEquals(27, ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getRegistryName().getNamespace().equals(Reference.MODID)).count());
        assertInstanceOf(DisenchantTableRender.class, BlockEntityRenderers.create(ModBlockEntities.DISENCHANTING_TABLE.get()));
    }

    @Test
    void configValuesFromTheTomlFilesAreBakedIntoZackConfig(@TempDir Path config) throws Exception {
        // Both files use a [general] section, and each key is set to a value other than its
        // default, so a value that was not read would fail below.
        Files.writeString(config.resolve("zackextensions-client.toml"), """
                [general]
                clientBoolean = false
                clientStringList = ["a", "b"]
                clientDyeColorEnum = "RED"
                modelTranslucency = false
                modelScale = 2.5
                """);
        Files.writeString(config.resolve("zackextensions-server.toml"), """
                [general]
                serverBoolean = false
                serverStringList = ["c"]
                serverEnumDyeColor = "BLUE"
                """);
        // A null second argument loads without data generation.
        ExampleLauncher.load(config, null);
        assertFalse(ZackConfig.clientBoolean);
        assertEquals(List.of("a", "b"), ZackConfig.clientStringList);
        assertEquals(DyeColor.RED, ZackConfig.clientDyeColorEnum);
        assertFalse(ZackConfig.modelTranslucency);
        assertEquals(2.5f, ZackConfig.modelScale);
        assertFalse(ZackConfig.serverBoolean);
        assertEquals(List.of("c"), ZackConfig.serverStringList);
        assertEquals(DyeColor.BLUE, ZackConfig.serverEnumDyeColor);
    }

    @Test
    void aMissingConfigIsWrittenWithItsDefaults(@TempDir Path config) throws Exception {
        // With an empty directory, both files are created. The values then come from the defaults:
        // clientBoolean true, modelScale 1.0 and serverEnumDyeColor WHITE.
        ExampleLauncher.load(config, null);
        assertTrue(Files.readString(config.resolve("zackextensions-client.toml")).contains("modelScale = 1.0"));
        assertTrue(Files.exists(config.resolve("zackextensions-server.toml")));
        assertTrue(ZackConfig.clientBoolean);
        assertEquals(1.0f, ZackConfig.modelScale);
        assertEquals(DyeColor.WHITE, ZackConfig.serverEnumDyeColor);
    }

    @Test
    void dataGenerationWritesTheGoldFurnaceRecipeAndTags(@TempDir Path config, @TempDir Path out) throws Exception {
        // A non-null output directory makes the load run data generation into it.
        ExampleLauncher.load(config, out);
        JsonObject recipe = read(out.resolve("data/zackextensions/recipes/gold_furnace.json"));
        assertEquals("zackextensions", recipe.get("group").getAsString());
        // The pattern's g, f and b map to gold ingot, furnace and gold block, so the recipe is
        // three ingots over an ingot, furnace, ingot row over three gold blocks.
        assertEquals("[\"ggg\",\"gfg\",\"bbb\"]", recipe.get("pattern").toString());
        assertEquals("{\"g\":{\"item\":\"minecraft:gold_ingot\"},\"f\":{\"item\":\"minecraft:furnace\"},\"b\":{\"item\":\"minecraft:gold_block\"}}",
                recipe.get("key").toString());
        assertEquals("zackextensions:gold_furnace", recipe.getAsJsonObject("result").get("item").getAsString());

        JsonObject unlock = read(out.resolve("data/zackextensions/advancements/recipes/zackextensions/gold_furnace.json"));
        // The unlock advancement has a criterion named gold_block that refers to the gold block.
        assertTrue(unlock.getAsJsonObject("criteria").get("gold_block").toString().contains("minecraft:gold_block"));
        // Both block tags must list the gold furnace and nothing else.
        for (String tag : List.of("mineable/pickaxe", "needs_iron_tool")) {
            assertEquals("[\"zackextensions:gold_furnace\"]", read(out.resolve("data/minecraft/tags/blocks/" + tag + ".json")).get("values").toString());
        }
    }
}
