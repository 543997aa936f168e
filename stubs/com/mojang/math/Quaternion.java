// Stand-in for the host (Minecraft), not the real class: a rotation quaternion (i, j, k, r).
package com.mojang.math;

public record Quaternion(float i, float j, float k, float r) {
}
