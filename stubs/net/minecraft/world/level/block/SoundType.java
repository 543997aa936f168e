// Stand-in for the host (Minecraft), not the real class: the block sound sets the mod names.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_56736_ = new SoundType();
}
