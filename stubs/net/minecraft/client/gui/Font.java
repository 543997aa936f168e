// Stand-in for the host (Minecraft), not the real class: a fixed-width font (6 px a character) that logs drawn text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92852_(Component text) {
        return text.getString().length() * CHAR_WIDTH;
    }

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int colour) {
        RenderSystem.texts.add(new RenderSystem.Text(text.getString(), x, y, colour));
        return (int) x + m_92852_(text);
    }
}
