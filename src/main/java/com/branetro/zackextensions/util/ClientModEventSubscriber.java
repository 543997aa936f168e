/*
 * Runs only on the client, at client setup. It pairs each of five menu types with a factory that
 * builds the matching screen from menu, inventory and title, and gives the disenchanting table
 * block entity type its renderer. All of this work is queued together and ends with a debug log
 * line.
 */
package com.branetro.zackextensions.util;

import com.branetro.zackextensions.block.diamondblaster.DiamondBlasterScreen;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableRender;
import com.branetro.zackextensions.block.disenchanttable.DisenchantTableScreen;
import com.branetro.zackextensions.block.fleshlaundry.FleshLaundryScreen;
import com.branetro.zackextensions.block.goldfurnace.GoldFurnaceScreen;
import com.branetro.zackextensions.block.obsidianbakery.ObsidianBakeryScreen;
import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Dist.CLIENT keeps this subscriber off a dedicated server, so the screen and renderer classes it
 * names are never loaded there.
 */
@Mod.EventBusSubscriber(modid = Reference.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEventSubscriber {
    private static final Logger LOGGER = LogManager.getLogger(Reference.MODID + " Client Mod Event Subscriber");

    @SubscribeEvent
    public static void onFMLClientSetupEvent(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda later on the main thread instead of inside the parallel
        // setup handler, keeping these shared maps out of concurrent access.
        event.enqueueWork(() -> {
            // The registry objects are read with get() here rather than in static fields, because
            // the menu types must already exist when this runs.
            MenuScreens.m_96206_(ModMenuTypes.GOLD_FURNACE.get(), (menu, inventory, title) -> new GoldFurnaceScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModMenuTypes.DIAMOND_BLASTER.get(), (menu, inventory, title) -> new DiamondBlasterScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModMenuTypes.DISENCHANTING_TABLE.get(), (menu, inventory, title) -> new DisenchantTableScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModMenuTypes.OBSIDIAN_BAKERY.get(), (menu, inventory, title) -> new ObsidianBakeryScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModMenuTypes.FLESH_LAUNDRY.get(), (menu, inventory, title) -> new FleshLaundryScreen(menu, inventory, title));

            // Only the disenchanting table has a block entity renderer; the constructor reference
            // serves as the provider.
            BlockEntityRenderers.m_173590_(ModBlockEntities.DISENCHANTING_TABLE.get(), DisenchantTableRender::new);

            // Logged only after every call above has returned without throwing.
            LOGGER.debug("Registered ContainerType Screens");
        });
    }

}
