// Stand-in for the host (Forge), not the real class: gives the mod being loaded its own mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() { return ModLoadingContext.get().extension(); }

    public IEventBus getModEventBus() { return modEventBus; }
}
