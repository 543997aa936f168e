// Stand-in for the host (Minecraft), not the real class.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
