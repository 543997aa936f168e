/*
 * Drives three of the mod's machines through Play and checks their results. Each test places a
 * block, opens its menu, and fills slots through put, which asserts that each slot accepts its
 * stack. It then advances the level by an exact number of ticks and reads the block entity's
 * inventory and fields. The tick counts fix when work completes, so a change to a machine's
 * duration or fuel amounts breaks these assertions.
 */
package com.branetro.zackextensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branetro.zackextensions.block.disenchanttable.DisenchantTableBlockEntity;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableMenu;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryBlockEntity;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryMenu;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryBlockEntity;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryMenu;
import com.branetro.zackextensions.init.ModBlocks;
import com.branetro.zackextensions.init.ModItems;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

class MachinesTest {

    /**
     * Builds a diamond sword with SHARPNESS at level 3. The disenchanting test expects exactly
     * this map on the book, and ScreensTest reuses the sword.
     */
    static ItemStack enchantedSword() {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        EnchantmentHelper.m_44865_(Map.of(Enchantments.SHARPNESS, 3), sword);
        return sword;
    }

    @Test
    void disenchantingTableMovesTheEnchantmentsOntoABook() throws Exception {
        ServerPlayer player = Play.player();
        Level level = player.f_19853_;
        DisenchantTableMenu menu = Play.open(player, ModBlocks.DISENCHANTING_TABLE);
        DisenchantTableBlockEntity table = menu.ent;
        // A plain sword must be refused by slot 0, so the table's input accepts only items that
        // carry enchantments; put would fail its own assertion here.
        assertFalse(menu.m_38853_(0).mayPlace(new ItemStack(Items.DIAMOND_SWORD)), "only enchanted items");
        Play.put(menu, 0, enchantedSword());
        Play.put(menu, 1, new ItemStack(Items.f_42534_, 2));
        Play.put(menu, 2, new ItemStack(Items.f_42517_, 2));

        // Slot 4 is still empty after 400 ticks, and one more tick produces the output, so a run
        // finishes on tick 401 after its inputs go in.
        Play.tick(level, 400);
        assertTrue(table.inventory.getStackInSlot(4).m_41619_(), "not before the table's time");
        Play.tick(level, 1);
        ItemStack item = table.inventory.getStackInSlot(3);
        ItemStack book = table.inventory.getStackInSlot(4);
        assertEquals(Items.DIAMOND_SWORD, item.m_41720_());
        assertFalse(item.m_41793_());
        assertEquals(Items.f_42690_, book.m_41720_());
        assertEquals(Map.of(Enchantments.SHARPNESS, 3), EnchantmentHelper.m_44831_(book));
        // Slots 1 and 2 each started with 2 items and now hold 1, so a run consumes one of each.
        assertEquals(1, table.inventory.getStackInSlot(1).m_41613_());
        assertEquals(1, table.inventory.getStackInSlot(2).m_41613_());

        // With its outputs still occupied, a new run pauses and warns.
        Play.put(menu, 0, enchantedSword());
        // Slots 3 and 4 still hold the first run's output. After 500 ticks the table has flagged
        // the warning and set disenchantTimeLeft to -1, and the sword in slot 0 keeps its
        // enchantments.
        Play.tick(level, 500);
        assertTrue(table.outputWarning);
        assertEquals(-1, table.disenchantTimeLeft);
        assertTrue(table.inventory.getStackInSlot(0).m_41793_());
    }

    @Test
    void obsidianBakeryFillsItsTanksAndBakesObsidian() throws Exception {
        ServerPlayer player = Play.player();
        Level level = player.f_19853_;
        ObsidianBakeryMenu menu = Play.open(player, ModBlocks.OBSIDIAN_BAKERY);
        ObsidianBakeryBlockEntity bakery = menu.ent;
        assertFalse(menu.m_38853_(0).mayPlace(new ItemStack(Items.f_42447_)), "lava only");
        Play.put(menu, 0, new ItemStack(Items.f_42448_));
        Play.put(menu, 1, new ItemStack(Items.f_42447_));

        // On a freshly placed bakery one tick is enough to turn the items in slots 0 and 1 into
        // f_42446_ and set each fuel counter to 5.
        Play.tick(level, 1);
        assertEquals(Items.f_42446_, bakery.inventory.getStackInSlot(0).m_41720_());
        assertEquals(Items.f_42446_, bakery.inventory.getStackInSlot(1).m_41720_());
        assertEquals(5, bakery.lavaFuelLeft);
        assertEquals(5, bakery.waterFuelLeft);
        // After 200 more ticks slot 2 holds one f_41999_ and each counter has dropped from 5 to 4,
        // so one bake costs one unit of each. The stacks are compared through toString so that
        // item and count are checked together.
        Play.tick(level, 200);
        assertEquals(new ItemStack(Items.f_41999_).toString(), bakery.inventory.getStackInSlot(2).toString());
        assertEquals(4, bakery.lavaFuelLeft);
        assertEquals(4, bakery.waterFuelLeft);
    }

    @Test
    void fleshLaundryWashesRottenFleshIntoWetSkin() throws Exception {
        ServerPlayer player = Play.player();
        Level level = player.f_19853_;
        FleshLaundryMenu menu = Play.open(player, ModBlocks.FLESH_LAUNDRY);
        FleshLaundryBlockEntity laundry = menu.ent;
        Play.put(menu, 0, new ItemStack(Items.f_42583_, 2));
        Play.put(menu, 1, new ItemStack(Items.f_42447_));

        // At tick 150 slot 1's item has already become f_42446_ but slot 2 is still empty. Tick
        // 151 yields WET_SKIN, uses one of the two items in slot 0, and leaves waterFuelLeft at 4.
        Play.tick(level, 150);
        assertEquals(Items.f_42446_, laundry.inventory.getStackInSlot(1).m_41720_());
        assertTrue(laundry.inventory.getStackInSlot(2).m_41619_());
        Play.tick(level, 1);
        assertEquals(ModItems.WET_SKIN.get(), laundry.inventory.getStackInSlot(2).m_41720_());
        assertEquals(1, laundry.inventory.getStackInSlot(0).m_41613_());
        assertEquals(4, laundry.waterFuelLeft);
    }
}
