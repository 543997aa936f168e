// Stand-in for the host (Minecraft), not the real class: a textured button that runs its action when pressed.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends GuiComponent {
    public interface OnPress {
        void onPress(ImageButton button);
    }

    public int x;
    public int y;
    public final int width;
    public final int height;
    private final int u;
    private final int v;
    private final int vHover;
    private final ResourceLocation texture;
    private final OnPress onPress;

    /** vHover is added to v while the mouse is over the button. */
    public ImageButton(int x, int y, int width, int height, int u, int v, int vHover, ResourceLocation texture, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.u = u;
        this.v = v;
        this.vHover = vHover;
        this.texture = texture;
        this.onPress = onPress;
    }

    public void m_94278_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    /** A left click inside the button presses it. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // No click sound and no active or visible check here, unlike Minecraft's widgets.
        if (button == 0 && isMouseOver(mouseX, mouseY)) {
            onPress();
            return true;
        }
        return false;
    }

    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.m_157456_(0, texture);
        m_93228_(poseStack, x, y, u, v + (isMouseOver(mouseX, mouseY) ? vHover : 0), width, height);
    }
}
