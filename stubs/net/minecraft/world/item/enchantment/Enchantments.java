// Stand-in for the host (Minecraft), not the real class: a few enchantments for tests and runs.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment SHARPNESS = new Enchantment(new ResourceLocation("sharpness"));
    public static final Enchantment UNBREAKING = new Enchantment(new ResourceLocation("unbreaking"));
}
