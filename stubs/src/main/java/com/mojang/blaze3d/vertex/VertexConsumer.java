// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(org.joml.Matrix4f m, float x, float y, float z);
    VertexConsumer setUv(float u, float v);
    /**
     * These defaults discard their values, unlike Minecraft's consumers, which store them.
     */
    default VertexConsumer setColor(int r, int g, int b, int a) { return this; }
    default VertexConsumer setOverlay(int o) { return this; }
    default VertexConsumer setLight(int l) { return this; }
    default VertexConsumer setNormal(float x, float y, float z) { return this; }
}
