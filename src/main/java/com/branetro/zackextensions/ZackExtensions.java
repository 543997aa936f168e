/*
 * Sets the mod up when the loader constructs it. It adds a block item for each block queued in
 * ModBlocks, binds the four deferred registers and this instance to the mod event bus, and
 * registers the client and server config specs. Once loading runs, the bus calls onModConfigEvent,
 * which bakes whichever spec was loaded. During data generation it calls onGatherData, which adds
 * the recipe and tag providers.
 */
package com.branetro.zackextensions;

import com.branetro.zackextensions.config.ConfigHelper;
import com.branetro.zackextensions.config.ConfigHolder;
import com.branetro.zackextensions.datagen.Recipes;
import com.branetro.zackextensions.datagen.Tags;
import com.branetro.zackextensions.init.ModBlockEntities;
import com.branetro.zackextensions.init.ModBlocks;
import com.branetro.zackextensions.init.ModItems;
import com.branetro.zackextensions.init.ModMenuTypes;
import com.branetro.zackextensions.util.Reference;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

/**
 * The mod's entry point: hands the registers to the mod bus, gives every block its item, and registers the configs.
 */
@Mod(Reference.MODID)
public final class ZackExtensions {

    public ZackExtensions() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // One block item per machine, under the block's id, so the machines can be placed and crafted.
        ModBlocks.BLOCKS.getEntries().forEach(block ->
                ModItems.ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), ModItems.misc_props)));

        // The block items are queued on ITEMS before that register is bound. block.get() stays
        // inside each supplier because the blocks only exist once the registry events hooked up
        // here have fired.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        // The two non-static @SubscribeEvent methods below need this; without it neither config
        // baking nor data generation would run.
        modEventBus.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHolder.CLIENT_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ConfigHolder.SERVER_SPEC);
    }

    @SubscribeEvent
    public void onModConfigEvent(final ModConfigEvent event) {
        final ModConfig config = event.getConfig();
        // Specs are matched by identity, so a config event for any other spec is ignored.
        if (config.getSpec() == ConfigHolder.CLIENT_SPEC) {
            ConfigHelper.bakeClient(config);
        } else if (config.getSpec() == ConfigHolder.SERVER_SPEC) {
            ConfigHelper.bakeServer(config);
        }
    }

    @SubscribeEvent
    public void onGatherData(final GatherDataEvent event) {
        final DataGenerator generator = event.getGenerator();
        // Only server-side data is produced, so a run without server output adds no providers.
        if (event.includeServer()) {
            generator.m_123914_(new Recipes(generator));
            generator.m_123914_(new Tags(generator, event.getExistingFileHelper()));
        }
    }
}
