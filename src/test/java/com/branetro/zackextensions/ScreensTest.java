/*
 * Checks what the machine screens draw and how the disenchanting table's book is rendered. The use
 * helper places a block, lets the test set fields on the new block entity, then uses the block and
 * returns the open screen. The render helper clears the RenderSystem log and draws the screen with
 * the mouse at a point relative to the panel. The assertDrawn helper then checks the logged title,
 * the background and progress blits, and the single tooltip. Other tests cover the disenchanting
 * warning text, the recipe-book button moving the panel, and the book renderer's effect on the
 * pose stack.
 */
package com.branetro.zackextensions;

import static com.branetro.zackextensions.Play.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceBlockEntity;
import com.branetro.zackextensions.block.diamondblaster.DiamondBlasterScreen;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableBlockEntity;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableMenu;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableScreen;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryBlockEntity;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryScreen;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceBlock;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceScreen;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryBlockEntity;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryScreen;
import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.systems.RenderSystem.Blit;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.BookModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.RegistryObject;

class ScreensTest {

    /** The screen the player sees after placing and using the block, with the block entity in the given state. */
    private static AbstractContainerScreen<?> use(ServerPlayer player, RegistryObject<Block> block, java.util.function.Consumer<BlockEntity> state) {
        // The state callback runs after placement but before the block is used, so the screen
        // opens on the values the test set.
        state.accept(Play.place(player, block));
        player.useBlock(POS);
        return (AbstractContainerScreen<?>) Minecraft.getInstance().screen;
    }

    /** Renders the screen with the mouse at a point of the panel. */
    private static void render(AbstractContainerScreen<?> screen, int x, int y) {
        // The log accumulates across draws. Clearing it first keeps an earlier screen's blits,
        // texts or tooltips from satisfying or breaking the assertions that follow.
        RenderSystem.clearLog();
        screen.m_6305_(new PoseStack(), screen.getGuiLeft() + x, screen.getGuiTop() + y, 0);
    }

    private static void assertDrawn(AbstractContainerScreen<?> screen, String id, String title, int height, List<int[]> progress, String tooltip) {
        ResourceLocation texture = new ResourceLocation("zackextensions", "textures/gui/container/" + id + ".png");
        int left = screen.getGuiLeft();
        int top = screen.getGuiTop();
        assertEquals(title, screen.getTitle().getString());
        assertTrue(RenderSystem.texts.stream().anyMatch(t -> t.text().equals(title)), id + " title drawn");
        // The background is the whole panel texture, drawn at the panel's corner from u=v=0. It is
        // 176 wide, and its height is passed in: 166 for the furnaces and the table, 176 for the
        // bakery and the laundry.
        assertTrue(RenderSystem.blits.contains(new Blit(texture, left, top, 0, 0, 176, height)), id + " background");
        for (int[] b : progress) {
            assertTrue(RenderSystem.blits.contains(new Blit(texture, left + b[0], top + b[1], b[2], b[3], b[4], b[5])), id + " progress " + Arrays.toString(b));
        }
        // Exactly one tooltip may be logged, so the mouse point given to render must hover only
        // the area whose tooltip is expected.
        assertEquals(List.of(tooltip), RenderSystem.tooltips.stream().map(c -> c.getString()).toList());
    }

    @Test
    void eachMachineScreenDrawsItsTextureProgressAndTooltip() throws Exception {
        AbstractContainerScreen<?> screen = use(Play.player(), ModBlocks.GOLD_FURNACE, be -> {
            ZackAbstractFurnaceBlockEntity furnace = (ZackAbstractFurnaceBlockEntity) be;
            furnace.maxSmeltTime = 100;
            furnace.smeltTimeLeft = 25;
            furnace.maxFuelTime = 1600;
            furnace.fuelTimeLeft = 800;
            // Besides the timers, the block state is set with LIT true before the screen opens.
            be.m_58904_().m_7731_(POS, be.m_58900_().m_61124_(GoldFurnaceBlock.LIT, true), 3);
        });
        assertInstanceOf(GoldFurnaceScreen.class, screen);
        render(screen, 90, 40);
        // Smelting: 100 - 25 left = 75 of 100, giving 75%. The arrow blit is 18 wide, and the
        // diamond blaster's is 12 at 50%, both consistent with a 24-pixel arrow. The fuel blit is
        // 7 rows starting 7 rows into the sprite, for 800 of 1600 fuel.
        assertDrawn(screen, "gold_furnace", "Gold Furnace", 166, List.of(new int[]{79, 34, 176, 14, 18, 17}, new int[]{49, 44, 176, 7, 14, 7}), "Smelting: 75%");

        screen = use(Play.player(), ModBlocks.DIAMOND_BLASTER, be -> {
            ((ZackAbstractFurnaceBlockEntity) be).maxSmeltTime = 50;
            ((ZackAbstractFurnaceBlockEntity) be).smeltTimeLeft = 25;
        });
        assertInstanceOf(DiamondBlasterScreen.class, screen);
        render(screen, 90, 40);
        assertDrawn(screen, "diamond_blaster", "Diamond Blaster", 166, List.<int[]>of(new int[]{79, 34, 176, 16, 12, 17}), "Smelting: 50%");

        screen = use(Play.player(), ModBlocks.DISENCHANTING_TABLE, be -> {
            ((DisenchantTableBlockEntity) be).maxDisenchantTime = 400;
            ((DisenchantTableBlockEntity) be).disenchantTimeLeft = 100;
        });
        assertInstanceOf(DisenchantTableScreen.class, screen);
        render(screen, 80, 28);
        // 400 - 100 left = 300 of 400, giving 75%.
        assertDrawn(screen, "disenchanting_table", "Disenchanting Table", 166, List.<int[]>of(new int[]{62, 21, 176, 0, 25, 11}), "Disenchanting: 75%");

        screen = use(Play.player(), ModBlocks.OBSIDIAN_BAKERY, be -> {
            ObsidianBakeryBlockEntity bakery = (ObsidianBakeryBlockEntity) be;
            bakery.maxBakingTime = 200;
            bakery.bakingTimeLeft = 50;
            bakery.lavaFuelLeft = 10;
            bakery.waterFuelLeft = 20;
        });
        assertInstanceOf(ObsidianBakeryScreen.class, screen);
        render(screen, 50, 60);
        // 200 - 50 left = 150 of 200, giving 75%. Four blits are expected for this screen: besides
        // the progress bar, the values set for lavaFuelLeft and waterFuelLeft are among what it
        // draws.
        assertDrawn(screen, "obsidian_bakery", "Obsidian Bakery", 176, List.of(new int[]{35, 56, 176, 46, 31, 11}, new int[]{110, 56, 187, 35, 31, 11},
                new int[]{19, 59, 176, 18, 12, 17}, new int[]{145, 41, 188, 0, 12, 35}), "Baking: 75%");

        screen = use(Play.player(), ModBlocks.FLESH_LAUNDRY, be -> {
            FleshLaundryBlockEntity laundry = (FleshLaundryBlockEntity) be;
            laundry.maxWashTime = 150;
            laundry.washTimeLeft = 75;
            laundry.waterFuelLeft = 10;
        });
        assertInstanceOf(FleshLaundryScreen.class, screen);
        render(screen, 80, 20);
        // 150 - 75 left = 75 of 150, giving 50%.
        assertDrawn(screen, "flesh_laundry", "Flesh Laundry", 176, List.of(new int[]{62, 13, 176, 35, 17, 11}, new int[]{70, 24, 194, 46, 18, 18},
                new int[]{28, 59, 176, 18, 12, 17}), "Washing: 50%");
    }

    @Test
    void disenchantingScreenWarnsWhileItsOutputsAreOccupied() throws Exception {
        ServerPlayer player = Play.player();
        DisenchantTableMenu menu = Play.open(player, ModBlocks.DISENCHANTING_TABLE);
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.getInstance().screen;
        Play.put(menu, 0, MachinesTest.enchantedSword());
        Play.put(menu, 1, new ItemStack(Items.f_42534_));
        Play.put(menu, 2, new ItemStack(Items.f_42517_));
        // The first tick, with both output slots empty, must not produce the warning text. Only
        // after slot 4 is filled directly and another tick passes is the text drawn at (80, 62).
        Play.tick(player.f_19853_, 1);
        render(screen, 0, 0);
        assertFalse(RenderSystem.texts.stream().anyMatch(t -> t.text().equals("Output is full!")));

        menu.ent.inventory.setStackInSlot(4, new ItemStack(Items.f_42517_));
        Play.tick(player.f_19853_, 1);
        render(screen, 0, 0);
        assertTrue(RenderSystem.texts.stream().anyMatch(t -> t.text().equals("Output is full!") && t.x() == 80 && t.y() == 62));
    }

    @Test
    void recipeBookButtonShowsTheBookAndMovesThePanel() throws Exception {
        AbstractContainerScreen<?> screen = use(Play.player(), ModBlocks.GOLD_FURNACE, be -> {});
        GoldFurnaceScreen furnaceScreen = (GoldFurnaceScreen) screen;
        ImageButton button = screen.widgets.get(0);
        // The expected values rest on a screen 480 wide: the closed panel sits at (480 - 176) / 2
        // = 152.
        int centred = (480 - 176) / 2;
        assertEquals(centred, screen.getGuiLeft());
        assertFalse(furnaceScreen.recipeBookComponent.m_100385_());

        button.onPress();
        assertTrue(furnaceScreen.recipeBookComponent.m_100385_());
        // With the book open the panel moves to 177 + (480 - 176 - 200) / 2 = 229. The button, the
        // first widget, stays 20 pixels right of the panel: 249 when open and 172 when closed.
        assertEquals(177 + (480 - 176 - 200) / 2, screen.getGuiLeft());
        assertEquals(screen.getGuiLeft() + 20, button.x);

        button.onPress();
        assertFalse(furnaceScreen.recipeBookComponent.m_100385_());
        assertEquals(centred, screen.getGuiLeft());
        assertEquals(centred + 20, button.x);
    }

    @Test
    void bookTurnsAndOpensTowardANearbyPlayer() throws Exception {
        ServerPlayer player = Play.player();
        Level level = player.f_19853_;
        DisenchantTableBlockEntity table = Play.place(player, ModBlocks.DISENCHANTING_TABLE);
        // Thirty ticks after placement are enough for the book's open value to reach 1.0, which is
        // asserted below.
        Play.tick(level, 30);

        BlockEntityRenderer<DisenchantTableBlockEntity> renderer = BlockEntityRenderers.create(ModBlockEntities.DISENCHANTING_TABLE.get());
        PoseStack pose = new PoseStack();
        float[] before = pose.matrix();
        renderer.m_6922_(table, 0, pose, type -> new VertexConsumer() {}, 15, 0);
        // Depth 0 and an unchanged matrix mean every push during rendering was matched by a pop.
        assertEquals(0, pose.depth());
        assertTrue(Arrays.equals(before, pose.matrix()), "pose stack left as found");

        // The book model is a private field of the renderer, so it is read by reflection.
        Field field = renderer.getClass().getDeclaredField("bookModel");
        field.setAccessible(true);
        BookModel book = (BookModel) field.get(renderer);
        assertEquals(1.0f, book.open, "fully open");
        // The player stands south (+z) of the table: the book turns to face it, a yaw of -pi/2 about the y axis.
        float yaw = 2 * (float) Math.asin(book.renderedRotations.get(0).j());
        // For a rotation about the y axis the quaternion's j is sin(theta / 2), so 2 * asin(j)
        // recovers theta. For -pi/2, j is about -0.7071 and the result is about -1.5708.
        assertEquals(-Math.PI / 2, yaw, 0.01);
    }
}
