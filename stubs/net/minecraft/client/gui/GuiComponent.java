// Stand-in for the host (Minecraft), not the real class: draws textured rectangles into RenderSystem's log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        RenderSystem.blits.add(new RenderSystem.Blit(RenderSystem.shaderTexture(0), x, y, u, v, width, height));
    }
}
