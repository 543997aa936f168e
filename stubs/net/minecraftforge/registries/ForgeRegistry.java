// Stand-in for the host (Forge), not the real class: a registry kept in insertion order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(ResourceLocation name) { this.name = name; }

    @Override public ResourceLocation getRegistryName() { return name; }

    /** Registering an id again replaces its entry. */
    @Override
    public void register(V entry) {
        ResourceLocation key = Objects.requireNonNull(entry.getRegistryName(), () -> "Entry has no registry name: " + entry);
        entries.put(key, entry);
    }

    /**
     * An unknown id gives null here, whereas Forge's block and item registries return their
     * default entry, air.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public ResourceLocation getKey(V entry) {
        ResourceLocation key = entry.getRegistryName();
        return key != null && entries.get(key) == entry ? key : null;
    }

    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
}
