// Stand-in for the host (Minecraft), not the real class: the map colours the mod names.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76416_ = new MaterialColor();
    public static final MaterialColor f_76422_ = new MaterialColor();
}
