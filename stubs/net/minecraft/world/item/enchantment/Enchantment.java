// Stand-in for the host (Minecraft), not the real class: an enchantment known by its id.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private static final Map<ResourceLocation, Enchantment> BY_ID = new HashMap<>();

    private final ResourceLocation id;

    public Enchantment(ResourceLocation id) {
        this.id = id;
        BY_ID.put(id, this);
    }

    public ResourceLocation getId() { return id; }

    public static Enchantment byId(ResourceLocation id) { return BY_ID.get(id); }

    @Override public String toString() { return id.toString(); }
}
