/*
 * Runs rules that every machine shares. Contents drop when the block is broken but not when its
 * state changes, and save and load keep inventories and timers. The furnace exposes different
 * slots per side, and shift-click moves stacks between furnace and player. Machines are placed or
 * opened at POS through Play, and the level records drops, which the first test reads.
 */
package com.branetro.zackextensions;

import static com.branetro.zackextensions.Play.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceBlockEntity;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableBlockEntity;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryBlockEntity;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceMenu;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryBlockEntity;
import com.branetro.zackextensions.init.ModBlocks;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.RegistryObject;

class MachineRulesTest {

    /**
     * Bundles a block, a way to reach its entity's ItemStackHandler, and one sample stack that the
     * machine's slot 0 will hold.
     */
    private record Machine(RegistryObject<Block> block, Function<BlockEntity, ItemStackHandler> inventory, ItemStack item) {}

    /**
     * There is one entry per machine; the disenchanting table's sample is an enchanted sword from
     * MachinesTest.
     */
    private static final List<Machine> MACHINES = List.of(
            new Machine(ModBlocks.GOLD_FURNACE, be -> ((ZackAbstractFurnaceBlockEntity) be).inventory, new ItemStack(Items.COAL, 5)),
            new Machine(ModBlocks.DIAMOND_BLASTER, be -> ((ZackAbstractFurnaceBlockEntity) be).inventory, new ItemStack(Items.COAL, 5)),
            new Machine(ModBlocks.DISENCHANTING_TABLE, be -> ((DisenchantTableBlockEntity) be).inventory, MachinesTest.enchantedSword()),
            new Machine(ModBlocks.OBSIDIAN_BAKERY, be -> ((ObsidianBakeryBlockEntity) be).inventory, new ItemStack(Items.f_42448_)),
            new Machine(ModBlocks.FLESH_LAUNDRY, be -> ((FleshLaundryBlockEntity) be).inventory, new ItemStack(Items.f_42583_, 5)));

    @Test
    void breakingAMachineDropsItsContentsButChangingItsStateDoesNot() throws Exception {
        for (Machine machine : MACHINES) {
            ServerPlayer player = Play.player();
            Level level = player.f_19853_;
            ItemStackHandler inventory = machine.inventory().apply(Play.place(player, machine.block()));
            // The sample is set directly through the handler. Then the state is rotated in place
            // with flags 3 while the block stays the same.
            inventory.setStackInSlot(0, machine.item().m_41777_());
            level.m_7731_(POS, level.getBlockState(POS).m_60717_(Rotation.CLOCKWISE_90), 3);
            // Since the block is unchanged, the removal logic must not drop anything.
            assertTrue(level.drops.isEmpty(), machine.block().getId() + " kept its items on a state change");
            level.destroyBlock(POS);
            // Breaking must yield exactly one drop, matching the sample by toString (count and
            // item), and must leave no block entity.
            assertEquals(List.of(machine.item().toString()), level.drops.stream().map(d -> d.stack().toString()).toList());
            assertNull(level.m_7702_(POS));
        }
    }

    @Test
    void saveAndLoadKeepContentsAndTimers() throws Exception {
        ServerPlayer player = Play.player();
        ZackAbstractFurnaceBlockEntity furnace = Play.place(player, ModBlocks.GOLD_FURNACE);
        furnace.inventory.setStackInSlot(0, new ItemStack(Items.COAL, 3));
        furnace.inventory.setStackInSlot(1, new ItemStack(Items.RAW_IRON, 2));
        // Ten ticks start smelting so the timers are non-zero before saving; the copy is a fresh
        // entity of the same type loaded from the saved tag.
        Play.tick(player.f_19853_, 10);
        CompoundTag saved = furnace.saveWithoutMetadata();
        ZackAbstractFurnaceBlockEntity loaded = (ZackAbstractFurnaceBlockEntity) furnace.getType().create(POS, furnace.m_58900_());
        loaded.m_142466_(saved);
        assertEquals(furnace.smeltTimeLeft, loaded.smeltTimeLeft);
        assertEquals(furnace.fuelTimeLeft, loaded.fuelTimeLeft);
        assertEquals(furnace.maxFuelTime, loaded.maxFuelTime);
        assertEquals(furnace.inventory.serializeNBT(), loaded.inventory.serializeNBT());
        // Three coal went in and two remain, so one was consumed within those ten ticks.
        assertEquals("2 minecraft:coal", loaded.inventory.getStackInSlot(0).toString());

        DisenchantTableBlockEntity table = Play.place(Play.player(), ModBlocks.DISENCHANTING_TABLE);
        // The table, bakery and laundry timers are set by hand rather than ticked, so only the
        // save and load round trip is exercised.
        table.disenchantTimeLeft = 123;
        table.inventory.setStackInSlot(0, MachinesTest.enchantedSword());
        DisenchantTableBlockEntity tableLoaded = (DisenchantTableBlockEntity) table.getType().create(POS, table.m_58900_());
        tableLoaded.m_142466_(table.saveWithoutMetadata());
        assertEquals(123, tableLoaded.disenchantTimeLeft);
        assertTrue(tableLoaded.inventory.getStackInSlot(0).m_41793_());

        ObsidianBakeryBlockEntity bakery = Play.place(Play.player(), ModBlocks.OBSIDIAN_BAKERY);
        bakery.lavaFuelLeft = 7;
        bakery.bakingTimeLeft = 50;
        ObsidianBakeryBlockEntity bakeryLoaded = (ObsidianBakeryBlockEntity) bakery.getType().create(POS, bakery.m_58900_());
        bakeryLoaded.m_142466_(bakery.saveWithoutMetadata());
        assertEquals(7, bakeryLoaded.lavaFuelLeft);
        assertEquals(50, bakeryLoaded.bakingTimeLeft);
        // maxTankFuel was never set, yet the loaded bakery must report 20.
        assertEquals(20, bakeryLoaded.maxTankFuel);

        FleshLaundryBlockEntity laundry = Play.place(Play.player(), ModBlocks.FLESH_LAUNDRY);
        laundry.waterFuelLeft = 9;
        laundry.washTimeLeft = 40;
        FleshLaundryBlockEntity laundryLoaded = (FleshLaundryBlockEntity) laundry.getType().create(POS, laundry.m_58900_());
        laundryLoaded.m_142466_(laundry.saveWithoutMetadata());
        assertEquals(9, laundryLoaded.waterFuelLeft);
        assertEquals(40, laundryLoaded.washTimeLeft);
    }

    @Test
    void furnaceHandsOutInputsOnTopOutputsBelowAndFuelAtTheSides() throws Exception {
        ServerPlayer player = Play.player();
        ZackAbstractFurnaceBlockEntity furnace = Play.place(player, ModBlocks.GOLD_FURNACE);
        // Each side gets its own handler view, and null asks for the whole inventory.
        IItemHandler top = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
        IItemHandler bottom = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).orElse(null);
        IItemHandler side = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.EAST).orElse(null);
        LazyOptional<IItemHandler> whole = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        assertEquals(5, whole.orElse(null).getSlots());
        // There are five slots overall: two on top, two below and one at each side. Top index 0 is
        // slot 1, side index 0 is slot 0, and bottom index 0 is slot 3.
        assertEquals(List.of(2, 2, 1), List.of(top.getSlots(), bottom.getSlots(), side.getSlots()));

        assertTrue(top.insertItem(0, new ItemStack(Items.RAW_IRON), false).m_41619_());
        assertEquals(Items.RAW_IRON, furnace.inventory.getStackInSlot(1).m_41720_());
        // The side view accepts fuel but rejects raw iron, returning it uninserted.
        assertFalse(side.insertItem(0, new ItemStack(Items.RAW_IRON), false).m_41619_(), "no input at the sides");
        assertTrue(side.insertItem(0, new ItemStack(Items.COAL), false).m_41619_());
        assertEquals(Items.COAL, furnace.inventory.getStackInSlot(0).m_41720_());
        furnace.inventory.setStackInSlot(3, new ItemStack(Items.IRON_INGOT));
        assertEquals(Items.IRON_INGOT, bottom.extractItem(0, 1, false).m_41720_());

        player.f_19853_.destroyBlock(POS);
        // The whole-inventory LazyOptional taken before the break must be invalid afterwards.
        assertFalse(whole.isPresent(), "invalidated with its block");
    }

    @Test
    void shiftClickMovesBetweenMachineAndInventory() throws Exception {
        ServerPlayer player = Play.player();
        GoldFurnaceMenu menu = Play.open(player, ModBlocks.GOLD_FURNACE);
        ItemStackHandler furnace = menu.ent.inventory;
        player.m_150109_().setItem(0, new ItemStack(Items.COAL, 10));
        player.m_150109_().setItem(1, new ItemStack(Items.RAW_IRON, 4));
        // Menu slots are the five furnace slots, then 27 main-inventory slots, then the hotbar, so
        // 32 is hotbar slot 0 and 33 is hotbar slot 1.
        int hotbar = 5 + 27;

        // Shift-click returns the moved stack, here all ten coal, which lands in fuel slot 0; the
        // raw iron then lands in input slot 1.
        assertEquals(10, menu.m_7648_(player, hotbar).m_41613_());
        assertEquals("10 minecraft:coal", furnace.getStackInSlot(0).toString());
        assertTrue(player.m_150109_().getItem(0).m_41619_());
        menu.m_7648_(player, hotbar + 1);
        assertEquals("4 minecraft:raw_iron", furnace.getStackInSlot(1).toString());

        menu.m_7648_(player, 0);
        assertTrue(furnace.getStackInSlot(0).m_41619_());
        // Coal moved back ends in player slot 8 even though slots 0 and 1 are empty, so the move
        // fills the player range from its end.
        assertEquals("10 minecraft:coal", player.m_150109_().getItem(8).toString());
        assertTrue(menu.m_7648_(player, 3).m_41619_(), "an empty slot moves nothing");
    }
}
