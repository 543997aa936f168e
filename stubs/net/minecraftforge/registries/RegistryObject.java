// Stand-in for the host (Forge), not the real class: a handle to an entry that a DeferredRegister fills in later.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    /** Throws NullPointerException before the registry event built the entry. */
    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }

    public ResourceLocation getId() { return id; }

    void set(T value) { this.value = value; }
}
