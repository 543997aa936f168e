// Stand-in for the host (Minecraft), not the real class: the block materials the mod names, and air.
package net.minecraft.world.level.material;

public class Material {
    public static final Material AIR = new Material();
    public static final Material f_76279_ = new Material();
    public static final Material f_76281_ = new Material();
    public static final Material f_76278_ = new Material();
    public static final Material f_76320_ = new Material();
}
