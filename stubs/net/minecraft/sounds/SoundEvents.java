// Stand-in for the host (Minecraft), not the real class: the sounds the mod names, keyed by their field names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Ids here are the field names, not Minecraft's sound ids.
     */
    public static final SoundEvent f_11715_ = new SoundEvent(new ResourceLocation("f_11715_"));
    public static final SoundEvent f_11937_ = new SoundEvent(new ResourceLocation("f_11937_"));
    public static final SoundEvent f_11773_ = new SoundEvent(new ResourceLocation("f_11773_"));
}
