// Stand-in for the host (Minecraft), not the real class: a 3D vector used as a rotation axis.
package com.mojang.math;

public record Vector3f(float x, float y, float z) {
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);

    /** Rotation about this axis by the given radians. */
    public Quaternion m_122270_(float radians) {
        float s = (float) Math.sin(radians / 2.0F);
        return new Quaternion(x * s, y * s, z * s, (float) Math.cos(radians / 2.0F));
    }

    public Quaternion m_122240_(float degrees) {
        return m_122270_(degrees * (float) (Math.PI / 180.0));
    }
}
