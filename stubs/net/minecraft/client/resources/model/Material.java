// Stand-in for the host (Minecraft), not the real class: a texture inside an atlas.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlas, ResourceLocation texture) {
    /** The buffer for the atlas drawn with the given render type. */
    public VertexConsumer m_119194_(MultiBufferSource bufferSource, Function<ResourceLocation, RenderType> renderType) {
        return bufferSource.getBuffer(renderType.apply(atlas));
    }
}
