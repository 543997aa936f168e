// Stand-in for the host (Minecraft), not the real class: the book model, keeping its last animation and render arguments.
package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;

import net.minecraft.client.model.geom.ModelPart;

public class BookModel {
    public final ModelPart root;
    public float time;
    public float rightPage;
    public float leftPage;
    public float open;
    /** Pose matrix (row-major) and rotations of the pose stack at the last render. */
    public float[] renderedMatrix;
    public List<Quaternion> renderedRotations;
    public VertexConsumer renderedBuffer;
    public int renderedLight;
    public int renderedOverlay;
    public float[] renderedColour;

    public BookModel(ModelPart root) {
        this.root = root;
    }

    public void m_102292_(float time, float rightPage, float leftPage, float open) {
        this.time = time;
        this.rightPage = rightPage;
        this.leftPage = leftPage;
        this.open = open;
    }

    public void m_102316_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        this.renderedMatrix = poseStack.matrix();
        this.renderedRotations = poseStack.rotations();
        this.renderedBuffer = buffer;
        this.renderedLight = light;
        this.renderedOverlay = overlay;
        this.renderedColour = new float[] {r, g, b, a};
    }
}
