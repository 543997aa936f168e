// Stand-in for the host (Minecraft), not the real class: names how a texture is drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("entity_solid", texture);
    }
}
