// Stand-in for Minecraft's SubmitNodeCollector: records what the renderers submit, one line each.
package net.minecraft.client.renderer;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class SubmitNodeCollector {
    private final List<String> records = new ArrayList<>();

    // One line: model class, texture, origin, the direction +Z is turned to, each part's rotation.
    public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, Identifier texture,
            int light, int overlay, int outlineColor) {
        Matrix4f pose = poseStack.last().pose();
        StringBuilder line = new StringBuilder("model " + model.getClass().getSimpleName() + " texture=" + texture
                + " at=" + vec(pose.transformPosition(new Vector3f()))
                + " plusZ=" + vec(pose.transformDirection(new Vector3f(0, 0, 1)).normalize()));
        model.root().allParts().forEach((name, part) ->
                line.append(' ').append(name).append('=').append(vec(new Vector3f(part.xRot, part.yRot, part.zRot))));
        records.add(line.toString());
    }

    // Runs the renderer now; one line: texture, then each vertex as (transformed position)/u,v.
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        StringBuilder line = new StringBuilder("geometry texture=" + renderType.texture());
        renderer.render(poseStack.last(), new VertexConsumer() {
            public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
                line.append(' ').append(vec(pose.transformPosition(x, y, z, new Vector3f())));
                return this;
            }

            public VertexConsumer setUv(float u, float v) {
                line.append(String.format(Locale.ROOT, "/%.0f,%.0f", u, v));
                return this;
            }
        });
        records.add(line.toString());
    }

    public void submitNameTag(PoseStack poseStack, Component name, int light) {
        records.add("nametag \"" + name.getString() + "\" at=" + vec(poseStack.last().pose().transformPosition(new Vector3f())));
    }

    public List<String> records() { return records; }

    public void print(PrintStream out) { records.forEach(out::println); }

    private static String vec(Vector3f v) {
        return String.format(Locale.ROOT, "(%.3f,%.3f,%.3f)", v.x, v.y, v.z);
    }

    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }
}
