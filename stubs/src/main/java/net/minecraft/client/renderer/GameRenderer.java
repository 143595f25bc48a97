// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import java.io.*;
import java.nio.file.*;
import net.minecraft.client.*;

public class GameRenderer {
    @SuppressWarnings("unchecked")
    public static void renderFrame(Minecraft mc, Path dir, PrintStream out) throws IOException {
        // Rendering prints submitted models as text lines and writes each texture to a PNG file
        // instead of drawing to the screen.
        var d = mc.getEntityRenderDispatcher();
        var eye = mc.player.getEyePosition();
        d.crosshairPickEntity = pick(mc, eye);
        for (var e : mc.level.entitiesForRendering()) {
            net.minecraft.client.renderer.entity.EntityRenderer r = d.getRenderer(e);
            if (r == null) continue;
            var s = r.createRenderState();
            r.extractRenderState(e, s, 1);
            var at = e.position().subtract(eye).add(r.getRenderOffset(s));
            var p = new com.mojang.blaze3d.vertex.PoseStack();
            p.translate((float) at.x, (float) at.y, (float) at.z);
            r.submit(s, p, new SubmitNodeCollector(out), null);
        }
        Files.createDirectories(dir);
        for (var t : mc.getTextureManager().entrySet()) {
            var f = dir.resolve(t.getKey().getPath().replace('/', '_') + ".png").toFile();
            javax.imageio.ImageIO.write(t.getValue().getPixels(), "png", f);
            out.println("texture " + f);
        }
    }

    static net.minecraft.world.entity.Entity pick(Minecraft mc, net.minecraft.world.phys.Vec3 eye) {
        // Samples points along the look ray every 0.05 up to 3, where the game intersects bounding
        // boxes with the ray.
        for (double t = 0; t <= 3; t += 0.05)
            for (var e : mc.level.entitiesForRendering())
                if (e != mc.player && e.isPickable() && e.getBoundingBox().contains(eye.add(mc.player.getLookAngle().scale(t)))) return e;
        return null;
    }
}
