// Stand-in for the host (Minecraft), not the real class: names a tag by its id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
