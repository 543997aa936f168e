package com.branetro.zackextensions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.loading.ExampleLauncher;
import net.minecraftforge.registries.RegistryObject;

/** Plays the mod as a user would: loaded by the example, in the stand-in's world. */
final class Play {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Loads the mod at most once per JVM. The config tests call ExampleLauncher.load themselves to
     * read fresh config directories.
     */
    private static boolean loaded;

    static void loadMod() throws Exception {
        if (!loaded) {
            ExampleLauncher.load(Files.createTempDirectory("config"), null);
            loaded = true;
        }
    }

    /** The mod loaded, and a player in a new world (which smelts raw iron) standing south of POS, facing north. */
    static ServerPlayer player() throws Exception {
        loadMod();
        ServerLevel level = new ServerLevel();
        // Each new level gets a raw iron smelting recipe, so the furnaces have something to cook.
        level.m_7465_().add(new SmeltingRecipe(new ResourceLocation("iron_ingot"), Ingredient.m_43929_(Items.RAW_IRON), new ItemStack(Items.IRON_INGOT)));
        ServerPlayer player = new ServerPlayer(level);
        // The block centre two blocks south (+z) of POS. The book test depends on this position
        // for its -pi/2 yaw.
        player.setPos(0.5, 64, 2.5);
        player.setFacing(Direction.NORTH);
        return player;
    }

    /** The player places the block's item at POS; the block entity made there. */
    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(ServerPlayer player, RegistryObject<Block> block) {
        ((BlockItem) block.get().m_5456_()).place(new BlockPlaceContext(player, POS));
        // Unchecked cast: a block entity of the wrong type fails with ClassCastException where the
        // caller assigns it.
        return (T) player.f_19853_.m_7702_(POS);
    }

    /** The player places the block and uses it: the menu opened on the server. */
    @SuppressWarnings("unchecked")
    static <T extends AbstractContainerMenu> T open(ServerPlayer player, RegistryObject<Block> block) {
        place(player, block);
        player.useBlock(POS);
        // Whatever menu useBlock left open on the player.
        return (T) player.containerMenu;
    }

    /** Puts the stack into a slot of the menu, which must accept it. */
    static void put(AbstractContainerMenu menu, int slot, ItemStack stack) {
        // Checked first so that a refused stack fails the test here, with the slot named.
        assertTrue(menu.m_38853_(slot).mayPlace(stack), "slot " + slot + " refuses " + stack);
        menu.m_38853_(slot).m_5852_(stack);
    }

    static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) level.tick();
    }
}
