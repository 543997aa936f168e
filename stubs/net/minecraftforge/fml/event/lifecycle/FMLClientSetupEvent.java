// Stand-in for the host (Forge), not the real class: client setup, posted after common setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
