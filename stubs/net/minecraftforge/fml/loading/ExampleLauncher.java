// Stand-in for the host (Forge's loader), not the real class: loads the mod on the class path as a client would, no world.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads every config, SERVER included, from configDir at startup, and runs the setup events one
 * after the other on the calling thread.
 */
public final class ExampleLauncher {
    /** The stand-in's own classes, compiled into the same folder as the mod's. */
    private static final List<String> SKIPPED = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/");
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.CONTAINERS);
    /** Registries are static, and so are the mod's RegistryObjects: their events are posted on the first load only. */
    private static boolean registered;

    private ExampleLauncher() {}

    /** Usage: ExampleLauncher [--config DIR] [--data OUTPUT_DIR] */
    public static void main(String[] args) throws Exception {
        Path configDir = Path.of("run", "config");
        Path dataOutput = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--config") && i + 1 < args.length) configDir = Path.of(args[++i]);
            else if (args[i].equals("--data") && i + 1 < args.length) dataOutput = Path.of(args[++i]);
            else {
                System.err.println("Usage: ExampleLauncher [--config DIR] [--data OUTPUT_DIR]");
                System.exit(2);
            }
        }
        load(configDir, dataOutput);
    }

    /** Loads the mod as a client: construct, registries, configs, setup, and data generation when dataOutput is set. */
    public static Object load(Path configDir, Path dataOutput) throws Exception {
        URL toml = ExampleLauncher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        String modId;
        try (InputStream in = toml.openStream()) {
            List<Config> mods = new TomlParser().parse(in).get("mods");
            modId = mods.get(0).get("modId");
        }
        List<Class<?>> classes = modClasses(toml);
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class found"));

        ModLoadingContext context = new ModLoadingContext(modId);
        ModLoadingContext.setActive(context);
        IEventBus bus = context.extension().getModEventBus();
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && sub.bus() == Mod.EventBusSubscriber.Bus.MOD && (sub.modid().isEmpty() || sub.modid().equals(modId))
                    && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                bus.register(c);
            }
        }

        if (!registered) {
            registered = true;
            // Only these four registries get a RegistryEvent.Register here, whereas Forge posts
            // one for every registry, blocks first and items next.
            for (IForgeRegistry<?> registry : REGISTRIES) postRegister(bus, registry);
        }
        for (IForgeRegistry<?> registry : REGISTRIES) {
            List<String> ids = registry.getValues().stream().map(v -> key(registry, v))
                    .filter(id -> id.startsWith(modId + ":")).toList();
            System.out.println("Registered " + ids.size() + " in " + registry.getRegistryName() + ": " + String.join(", ", ids));
        }

        // Server configs are read here from configDir like the others, whereas Forge reads them
        // from the world's serverconfig folder when a world loads.
        for (ModConfig config : context.getConfigs()) {
            Path file = configDir.resolve(config.getFileName());
            config.getSpec().load(file);
            System.out.println("Loaded " + config.getType().extension() + " config " + file);
            bus.post(new ModConfigEvent.Loading(config));
        }
        // Forge dispatches these setup events to mods in parallel on worker threads and runs the
        // enqueued work afterwards on the main thread.
        for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            bus.post(event);
            event.runEnqueuedWork();
        }

        if (dataOutput != null) {
            DataGenerator generator = new DataGenerator(dataOutput);
            // includeServer is always true here, whereas Forge sets it from the data run's
            // arguments.
            bus.post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
            generator.run();
            System.out.println("Data written to " + dataOutput.toAbsolutePath());
        }
        return mod;
    }

    private static <V extends ForgeRegistryEntry<V>> void postRegister(IEventBus bus, IForgeRegistry<V> registry) {
        bus.post(new RegistryEvent.Register<>(registry));
    }

    @SuppressWarnings("unchecked")
    private static <V extends ForgeRegistryEntry<V>> String key(IForgeRegistry<V> registry, Object value) {
        return String.valueOf(registry.getKey((V) value));
    }

    /** Loads (without initialising) the classes in the class folder that holds META-INF/mods.toml. */
    private static List<Class<?>> modClasses(URL toml) throws Exception {
        ClassLoader loader = ExampleLauncher.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = root.relativize(p).toString().replace('\\', '/');
                if (!name.endsWith(".class") || SKIPPED.stream().anyMatch(name::startsWith)) continue;
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    // not loadable here: skip
                }
            }
        }
        return classes;
    }
}
