// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import org.joml.*;

public class SubmitNodeCollector {
    final List<String> records = new ArrayList<>();

    public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, Identifier texture, int light, int overlay, int outlineColor) {
        StringBuilder line = new StringBuilder("model " + model.getClass().getSimpleName() + " texture=" + texture + " at=" + at(poseStack)
                + " plusZ=" + vec(poseStack.last().pose().transformDirection(new Vector3f(0, 0, 1)).normalize()));
        model.root().allParts().forEach((name, p) -> line.append(' ').append(name).append('=').append(vec(new Vector3f(p.xRot, p.yRot, p.zRot))));
        records.add(line.toString());
    }

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, BiConsumer<PoseStack.Pose, VertexConsumer> renderer) {
        StringBuilder line = new StringBuilder("geometry texture=" + renderType.texture());
        renderer.accept(poseStack.last(), new VertexConsumer() {
            public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) { line.append(' ').append(vec(pose.transformPosition(x, y, z, new Vector3f()))); return this; }
            public VertexConsumer setUv(float u, float v) { line.append(String.format(Locale.ROOT, "/%.0f,%.0f", u, v)); return this; }
        });
        records.add(line.toString());
    }

    public void submitNameTag(PoseStack poseStack, Component name, int light) { records.add("nametag \"" + name.getString() + "\" at=" + at(poseStack)); }
    private static String at(PoseStack poseStack) { return vec(poseStack.last().pose().transformPosition(new Vector3f())); }
    private static String vec(Vector3f v) { return String.format(Locale.ROOT, "(%.3f,%.3f,%.3f)", v.x, v.y, v.z); }
    public record RenderType(Identifier texture) { }
}
