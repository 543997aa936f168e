// Stand-in for the host (Minecraft), not the real class: the client with its current screen and GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen screen;
    public final Font font = new Font();
    /** Scaled GUI size of the window that screens are initialised with. */
    public int guiWidth = 480;
    public int guiHeight = 270;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Shows the screen (null closes the current one), initialising it with the GUI size. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.m_6916_();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }
}
