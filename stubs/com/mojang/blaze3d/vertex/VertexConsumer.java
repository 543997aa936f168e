// Stand-in for the host (Minecraft), not the real class: a buffer that models draw into (nothing is kept).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
