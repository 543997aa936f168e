// Stand-in for the host (Minecraft), not the real class: the particle types the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123762_ = new ParticleOptions() { public String toString() { return "f_123762_"; } };
    public static final ParticleOptions f_123772_ = new ParticleOptions() { public String toString() { return "f_123772_"; } };
}
