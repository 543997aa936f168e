// Stand-in for the host (Minecraft), not the real class: what the recipe book counts (plain).
package net.minecraft.world.entity.player;

public class StackedContents {
}
