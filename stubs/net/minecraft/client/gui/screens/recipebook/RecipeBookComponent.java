// Stand-in for the host (Minecraft), not the real class: a recipe book that can be shown or hidden and moves the panel.
package net.minecraft.client.gui.screens.recipebook;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

public class RecipeBookComponent {
    private boolean widthTooNarrow;
    private boolean visible;

    public void m_100309_(int width, int height, Minecraft minecraft, boolean widthTooNarrow, RecipeBookMenu<?> menu) {
        // Starts hidden and ignores the menu, unlike Minecraft, which reads the player's saved
        // book state.
        this.widthTooNarrow = widthTooNarrow;
    }

    public void m_100384_() {
        this.visible = !this.visible;
    }

    public boolean m_100385_() {
        return this.visible;
    }

    /** Left edge of the panel: shifted right while the book is open on a wide screen. */
    public int m_181401_(int width, int imageWidth) {
        return this.visible && !this.widthTooNarrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
    }

    public void m_100386_() {
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
    }

    public void m_6545_(PoseStack poseStack, int left, int top, boolean bigResultSlot, float partialTicks) {
    }

    public void m_100361_(PoseStack poseStack, int left, int top, int mouseX, int mouseY) {
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public void m_6904_(Slot slot) {
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    /** The stand-in book covers no area, so every point is outside it. */
    public boolean m_100297_(double mouseX, double mouseY, int left, int top, int imageWidth, int imageHeight, int button) {
        return true;
    }

    public void m_100387_() {
    }
}
