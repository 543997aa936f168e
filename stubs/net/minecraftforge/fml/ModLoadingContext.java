// Stand-in for the host (Forge), not the real class: the context of the mod being loaded (its id, bus and configs).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    private static ModLoadingContext active;

    private final String modId;
    private final FMLJavaModLoadingContext extension = new FMLJavaModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext(String modId) { this.modId = modId; }

    public static ModLoadingContext get() {
        if (active == null) throw new IllegalStateException("No mod is being loaded");
        return active;
    }

    /** Called by the loader before it constructs the mod. */
    public static void setActive(ModLoadingContext context) { active = context; }

    public FMLJavaModLoadingContext extension() { return extension; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    public List<ModConfig> getConfigs() { return Collections.unmodifiableList(configs); }
}
