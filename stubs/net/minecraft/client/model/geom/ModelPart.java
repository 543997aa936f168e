// Stand-in for the host (Minecraft), not the real class: a baked model part, remembering the layer it came from.
package net.minecraft.client.model.geom;

public class ModelPart {
    public final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }
}
