// Stand-in for the host (Minecraft), not the real class: a piece of text shown to the player.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
