// Stand-in for the host (Forge), not the real class: a registry of entries by id.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    ResourceLocation getRegistryName();

    /** The entry must already carry its registry name. */
    void register(V entry);

    /** Null if absent. */
    V getValue(ResourceLocation key);

    /** Null if the entry is not in this registry. */
    ResourceLocation getKey(V entry);

    Collection<V> getValues();
}
