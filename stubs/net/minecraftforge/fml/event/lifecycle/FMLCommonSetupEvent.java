// Stand-in for the host (Forge), not the real class: common setup, posted after registries and configs.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
