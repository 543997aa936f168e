// Stand-in for the host (Minecraft), not the real class: the model layers the mod uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171271_ = new ModelLayerLocation(new ResourceLocation("minecraft", "book"), "main");
}
