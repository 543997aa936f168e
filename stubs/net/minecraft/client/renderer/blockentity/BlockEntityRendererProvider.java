// Stand-in for the host (Minecraft), not the real class: builds a block entity renderer.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        public ModelPart m_173582_(ModelLayerLocation layer) {
            return new ModelPart(layer);
        }
    }
}
