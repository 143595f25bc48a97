// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack extends java.util.ArrayDeque<Matrix4f> {
    public PoseStack() { push(new Matrix4f()); }
    public void pushPose() { push(new Matrix4f(peek())); }
    public void popPose() { pop(); }
    public Pose last() { return new Pose(peek()); }
    public void translate(float x, float y, float z) { peek().translate(x, y, z); }
    public void scale(float x, float y, float z) { peek().scale(x, y, z); }
    public void mulPose(Quaternionf q) { peek().rotate(q); }
    /**
     * No normal matrix here, unlike Mojang's Pose, which carries one too.
     */
    public record Pose(Matrix4f pose) { }
}
