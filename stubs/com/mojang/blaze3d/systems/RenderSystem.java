// Stand-in for the host (Minecraft), not the real class: keeps the bound texture and a log of what screens draw.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    /** A textured rectangle drawn with the texture bound at the time. */
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    /** A text drawn at (x, y) in the given colour. */
    public record Text(String text, float x, float y, int colour) {}

    public static final List<ResourceLocation> bound = new ArrayList<>();
    public static final List<Blit> blits = new ArrayList<>();
    public static final List<Text> texts = new ArrayList<>();
    public static final List<Component> tooltips = new ArrayList<>();
    private static final ResourceLocation[] textures = new ResourceLocation[12];

    private RenderSystem() {
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
        textures[unit] = texture;
        bound.add(texture);
    }

    public static ResourceLocation shaderTexture(int unit) {
        return textures[unit];
    }

    public static void clearLog() {
        bound.clear();
        blits.clear();
        texts.clear();
        tooltips.clear();
    }
}
