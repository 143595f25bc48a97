// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer addVertex(Matrix4f pose, float x, float y, float z);
    VertexConsumer setUv(float u, float v);
    default VertexConsumer setColor(int r, int g, int b, int a) { return this; }
    default VertexConsumer setOverlay(int overlay) { return this; }
    default VertexConsumer setLight(int light) { return this; }
    default VertexConsumer setNormal(float x, float y, float z) { return this; }
}
