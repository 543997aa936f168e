// Stand-in for the host (Minecraft), not the real class: hands out a buffer per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Returns one shared buffer and keeps the render types asked for. */
    class Simple implements MultiBufferSource {
        public final VertexConsumer buffer = new VertexConsumer() {};
        public final List<RenderType> requested = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            requested.add(type);
            return buffer;
        }
    }
}
