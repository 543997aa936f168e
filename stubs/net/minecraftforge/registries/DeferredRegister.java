// Stand-in for the host (Forge), not the real class: builds and registers a mod's entries on the registry event.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<B extends ForgeRegistryEntry<B>> {
    private final IForgeRegistry<B> registry;
    private final String modid;
    private final Map<RegistryObject<B>, Supplier<? extends B>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<B> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B extends ForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /** A name registered again keeps its first supplier and RegistryObject (so a mod can be constructed twice). */
    @SuppressWarnings("unchecked")
    public <I extends B> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name returns the existing RegistryObject here, whereas Forge throws
        // IllegalArgumentException for a duplicate registration.
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<B> existing : entries.keySet()) {
            if (existing.getId().equals(id)) return (RegistryObject<I>) existing;
        }
        RegistryObject<I> obj = new RegistryObject<>(id);
        entries.put((RegistryObject<B>) obj, supplier);
        return obj;
    }

    /** Listens for this registry's RegistryEvent.Register on the mod bus. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, (Class) RegistryEvent.Register.class,
                e -> onRegister((RegistryEvent.Register<?>) e));
    }

    private void onRegister(RegistryEvent.Register<?> event) {
        if (event.getRegistry() != registry) return;
        for (Map.Entry<RegistryObject<B>, Supplier<? extends B>> e : entries.entrySet()) {
            B value = e.getValue().get();
            value.setRegistryName(e.getKey().getId());
            registry.register(value);
            e.getKey().set(value);
        }
    }

    public Collection<RegistryObject<B>> getEntries() {
        return Collections.unmodifiableList(new ArrayList<>(entries.keySet()));
    }
}
