// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import org.joml.*;

public record SubmitNodeCollector(java.io.PrintStream out) {
    public void submitModel(EntityModel<?> model, Object s, PoseStack p, Identifier texture, int light, int overlay, int outline) {
        out.print("model " + model.getClass().getSimpleName() + " texture=" + texture + at(p) + " plusZ=" + vec(p.peek().transformDirection(new Vector3f(0, 0, 1)).normalize()));
        model.root.allParts().forEach((name, m) -> out.print(" " + name + "=" + vec(new Vector3f(m.xRot, m.yRot, m.zRot))));
        out.println();
    }

    public void submitCustomGeometry(PoseStack p, Identifier texture, java.util.function.BiConsumer<PoseStack.Pose, VertexConsumer> renderer) {
        out.print("geometry texture=" + texture);
        renderer.accept(p.last(), new VertexConsumer() {
            public VertexConsumer addVertex(Matrix4f m, float x, float y, float z) { out.print(" " + vec(m.transformPosition(x, y, z, new Vector3f()))); return this; }
            public VertexConsumer setUv(float u, float v) { out.printf(Locale.ROOT, "/%.0f,%.0f", u, v); return this; }
        });
        out.println();
    }

    public void submitNameTag(PoseStack p, net.minecraft.network.chat.Component name, int light) { out.println("nametag \"" + name.getString() + "\"" + at(p)); }
    private static String at(PoseStack p) { return " at=" + vec(p.peek().transformPosition(new Vector3f())); }
    private static String vec(Vector3f v) { return String.format(Locale.ROOT, "(%.3f,%.3f,%.3f)", v.x, v.y, v.z); }
}
