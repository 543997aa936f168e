// Stand-in for the host (Minecraft), not the real class: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    /**
     * Exact sine; Minecraft uses a lookup table.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static float m_14187_(float value) { return value - (float) Math.floor(value); }
}
