// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;
import org.joml.*;

/**
 * Each submission is printed as a text line instead of being queued for drawing; the light,
 * overlay and colour arguments are ignored.
 */
public record SubmitNodeCollector(java.io.PrintStream out) {
    public void submitModel(net.minecraft.client.model.EntityModel<?> m, Object s, PoseStack p, Identifier t, int l, int o, int c) {
        out.print("model " + m.getClass().getSimpleName() + " texture=" + t + at(p) + " plusZ=" + vec(p.peek().transformDirection(new Vector3f(0, 0, 1)).normalize()));
        m.root.allParts().forEach((n, q) -> out.print(" " + n + "=" + vec(new Vector3f(q.xRot, q.yRot, q.zRot))));
        out.println();
    }

    public void submitCustomGeometry(PoseStack p, Identifier t, java.util.function.BiConsumer<PoseStack.Pose, VertexConsumer> r) {
        out.print("geometry texture=" + t);
        r.accept(p.last(), new VertexConsumer() {
            public VertexConsumer addVertex(Matrix4f m, float x, float y, float z) { out.print(" " + vec(m.transformPosition(x, y, z, new Vector3f()))); return this; }
            public VertexConsumer setUv(float u, float v) { out.printf(Locale.ROOT, "/%.0f,%.0f", u, v); return this; }
        });
        out.println();
    }

    public void submitNameTag(PoseStack p, net.minecraft.network.chat.Component n, int l) { out.println("nametag \"" + n.getString() + "\"" + at(p)); }
    static String at(PoseStack p) { return " at=" + vec(p.peek().transformPosition(new Vector3f())); }
    static String vec(Vector3f v) { return String.format(Locale.ROOT, "(%.3f,%.3f,%.3f)", v.x, v.y, v.z); }
}
