// Stand-in for the host (Minecraft), not the real class: a stack of 4x4 transform matrices (row-major).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.mojang.math.Quaternion;

public class PoseStack {
    /** One pose: its matrix and the rotations multiplied into it, in order. */
    private record Pose(float[] m, List<Quaternion> rotations) {
        Pose copy() {
            return new Pose(m.clone(), new ArrayList<>(rotations));
        }
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}, new ArrayList<>()));
    }

    public void m_85836_() {
        poses.push(poses.peek().copy());
    }

    public void m_85849_() {
        if (poses.size() == 1) {
            throw new IllegalStateException("pose stack underflow");
        }
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        multiply(new float[] {1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
    }

    public void m_85845_(Quaternion q) {
        float i = q.i(), j = q.j(), k = q.k(), r = q.r();
        multiply(new float[] {
                1 - 2 * (j * j + k * k), 2 * (i * j - k * r), 2 * (i * k + j * r), 0,
                2 * (i * j + k * r), 1 - 2 * (i * i + k * k), 2 * (j * k - i * r), 0,
                2 * (i * k - j * r), 2 * (j * k + i * r), 1 - 2 * (i * i + j * j), 0,
                0, 0, 0, 1});
        poses.peek().rotations().add(q);
    }

    private void multiply(float[] b) {
        float[] a = poses.peek().m();
        float[] out = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int n = 0; n < 4; n++) {
                    sum += a[row * 4 + n] * b[n * 4 + col];
                }
                out[row * 4 + col] = sum;
            }
        }
        System.arraycopy(out, 0, a, 0, 16);
    }

    /** Number of pushes not yet popped. */
    public int depth() {
        return poses.size() - 1;
    }

    /** Copy of the current matrix, row-major. */
    public float[] matrix() {
        return poses.peek().m().clone();
    }

    /** The rotations multiplied into the current pose, in order. */
    public List<Quaternion> rotations() {
        return List.copyOf(poses.peek().rotations());
    }
}
