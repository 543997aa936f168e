// Stand-in for the host (Minecraft), not the real class: where a use hit the block (nothing the mod reads).
package net.minecraft.world.phys;

public class BlockHitResult {
}
