// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import java.io.*;
import java.nio.file.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class GameRenderer {
    @SuppressWarnings("unchecked")
    public static void renderFrame(Minecraft mc, Path outDir, PrintStream out) throws IOException {
        var dispatcher = mc.getEntityRenderDispatcher();
        Vec3 eye = mc.player.getEyePosition();
        dispatcher.crosshairPickEntity = pick(mc, eye);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        for (Entity entity : mc.level.entitiesForRendering()) {
            EntityRenderer renderer = dispatcher.getRenderer(entity);
            if (renderer == null) continue;
            EntityRenderState state = renderer.createRenderState();
            renderer.extractRenderState(entity, state, 1);
            Vec3 at = entity.position().subtract(eye).add(renderer.getRenderOffset(state));
            PoseStack poseStack = new PoseStack();
            poseStack.translate((float) at.x, (float) at.y, (float) at.z);
            renderer.submit(state, poseStack, collector, new CameraRenderState());
        }
        collector.records.forEach(out::println);
        mc.getTextureManager().writeAll(outDir, out);
    }

    private static Entity pick(Minecraft mc, Vec3 eye) {
        for (double t = 0; t <= 3; t += 0.05) {
            Vec3 point = eye.add(mc.player.getLookAngle().scale(t));
            for (Entity e : mc.level.entitiesForRendering()) {
                if (e != mc.player && e.isPickable() && e.getBoundingBox().contains(point)) return e;
            }
        }
        return null;
    }
}
