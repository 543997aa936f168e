// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.sounds;

public enum SoundSource { MASTER, BLOCKS }
