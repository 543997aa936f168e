// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
