// Stand-in for the host (Minecraft), not the real class: a GUI screen with a title, a size and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;

/**
 * Unlike the game's Screen, which accepts any widget, this one holds only ImageButtons, and its
 * tooltip and background calls draw nothing.
 */
public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public final List<ImageButton> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    /** Sets the size, drops old widgets and runs m_7856_. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.widgets.clear();
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends ImageButton> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        for (ImageButton widget : widgets) {
            widget.render(poseStack, mouseX, mouseY, partialTicks);
        }
    }

    public void m_7333_(PoseStack poseStack) {
    }

    public void m_96602_(PoseStack poseStack, Component text, int mouseX, int mouseY) {
        RenderSystem.tooltips.add(text);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (ImageButton widget : List.copyOf(widgets)) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false here, while the game's Screen closes itself on Escape and returns true.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    public void m_6916_() {
    }
}
