/*
 * Drives the gold furnace and diamond blaster through the Play helpers: it places and opens a
 * menu, fills slots and advances ticks, then reads LIT, slot contents and menu validity. It also
 * replaces the Random passed to the client's animate tick so the flame particle and sound checks
 * are certain to fire.
 */
package com.branetro.zackextensions;

import static com.branetro.zackextensions.Play.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceBlockEntity;
import com.branetro.zackextensions.block.abstractfurnace.ZackAbstractFurnaceMenu;
import com.branetro.zackextensions.block.diamondblaster.DiamondBlasterMenu;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceBlock;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceMenu;
import com.branetro.zackextensions.init.ModBlocks;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraftforge.registries.RegistryObject;

class FurnaceTest {

    private static boolean lit(Level level) {
        return level.getBlockState(POS).m_61143_(GoldFurnaceBlock.LIT);
    }

    @Test
    void goldFurnaceSmeltsBothInputsWhileLit() throws Exception {
        ServerPlayer player = Play.player();
        Level level = player.f_19853_;
        GoldFurnaceMenu menu = Play.open(player, ModBlocks.GOLD_FURNACE);
        // Checks the facing, and that the server menu and the client's open menu point at the same
        // block entity.
        assertEquals(Direction.SOUTH, level.getBlockState(POS).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertInstanceOf(GoldFurnaceMenu.class, menu);
        assertSame(menu.ent, assertInstanceOf(GoldFurnaceMenu.class, player.client.containerMenu).ent);

        // Slot 0 must refuse raw iron and slot 3 must refuse an ingot before any real inputs go
        // into slots 0 to 2.
        assertFalse(menu.m_38853_(0).mayPlace(new ItemStack(Items.RAW_IRON)));
        assertFalse(menu.m_38853_(3).mayPlace(new ItemStack(Items.IRON_INGOT)));
        Play.put(menu, 0, new ItemStack(Items.COAL));
        Play.put(menu, 1, new ItemStack(Items.RAW_IRON));
        Play.put(menu, 2, new ItemStack(Items.RAW_IRON));

        // The furnace is lit after 1 tick and has no output after 100 ticks in all. Both raw iron
        // are smelted by tick 101, split over output slots 3 and 4 in any proportion.
        Play.tick(level, 1);
        assertTrue(lit(level), "lit from the tick smelting starts");
        Play.tick(level, 99);
        ZackAbstractFurnaceBlockEntity furnace = menu.ent;
        assertTrue(furnace.inventory.getStackInSlot(3).m_41619_());
        Play.tick(level, 1);
        assertEquals(2, furnace.inventory.getStackInSlot(3).m_41613_() + furnace.inventory.getStackInSlot(4).m_41613_());
        assertTrue(furnace.inventory.getStackInSlot(1).m_41619_() && furnace.inventory.getStackInSlot(2).m_41619_());

        // The tick counts add up to 1601 while still lit and 1702 once out, so one coal burns for
        // a time between those totals here.
        Play.tick(level, 1500);
        assertTrue(lit(level), "burns on while the coal lasts");
        Play.tick(level, 101);
        assertFalse(lit(level), "out when the fuel is spent");

        // Menu validity needs the player near and the block present; z 20.5 is far enough away and
        // z 2.5 near enough.
        assertTrue(menu.m_6875_(player));
        player.setPos(0.5, 64, 20.5);
        assertFalse(menu.m_6875_(player), "closes when the player walks away");
        player.setPos(0.5, 64, 2.5);
        level.destroyBlock(POS);
        assertFalse(menu.m_6875_(player), "closes when the furnace is broken");
    }

    @Test
    void diamondBlasterSmeltsAtItsOwnSpeed() throws Exception {
        ServerPlayer player = Play.player();
        DiamondBlasterMenu menu = Play.open(player, ModBlocks.DIAMOND_BLASTER);
        assertInstanceOf(DiamondBlasterMenu.class, player.client.containerMenu);
        Play.put(menu, 0, new ItemStack(Items.COAL));
        Play.put(menu, 1, new ItemStack(Items.RAW_IRON));
        // The blaster has no output after 50 ticks and an ingot after 51.
        Play.tick(player.f_19853_, 50);
        assertTrue(menu.ent.inventory.getStackInSlot(3).m_41619_());
        Play.tick(player.f_19853_, 1);
        assertEquals(Items.IRON_INGOT, menu.ent.inventory.getStackInSlot(3).m_41720_());
    }

    @Test
    void litFurnacesShowFlamesAndPlayTheirSound() throws Exception {
        // nextDouble always returns 0.05, which is below 0.1, so every lit animate tick plays the
        // sound and particles land at fixed offsets.
        Random sure = new Random() {
            @Override
            public double nextDouble() { return 0.05; }
        };
        for (RegistryObject<Block> block : List.of(ModBlocks.GOLD_FURNACE, ModBlocks.DIAMOND_BLASTER)) {
            ServerPlayer player = Play.player();
            Level level = player.f_19853_;
            ZackAbstractFurnaceMenu menu = Play.open(player, block);
            // Before fuel goes in the block is unlit, so neither particles nor sounds may be
            // recorded.
            level.clientView().animateTick(POS, sure);
            assertTrue(level.particles.isEmpty() && level.sounds.isEmpty(), "nothing while unlit");

            Play.put(menu, 0, new ItemStack(Items.COAL));
            Play.put(menu, 1, new ItemStack(Items.RAW_IRON));
            Play.tick(level, 1);
            level.clientView().animateTick(POS, sure);
            // After one tick with fuel and input, the same call must record the flame particle and
            // sound that the block uses.
            assertEquals(ParticleTypes.f_123762_, level.particles.get(0).type());
            assertEquals(SoundEvents.f_11715_, level.sounds.get(0).sound());
        }
    }
}
