// Stand-in for Minecraft's GameRenderer: one frame of the level's entities seen from the player's eye.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    // Picks the crosshair entity, submits each entity that has a renderer, prints the records and
    // writes the dynamic textures as PNG files into outDir.
    public static SubmitNodeCollector renderFrame(Minecraft mc, Path outDir, PrintStream out) throws IOException {
        CameraRenderState camera = new CameraRenderState();
        camera.pos = mc.player.getEyePosition();
        EntityRenderDispatcher dispatcher = mc.getEntityRenderDispatcher();
        dispatcher.prepare(camera.pos, pick(mc, camera.pos, mc.player.getLookAngle()));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        for (Entity entity : mc.level.entitiesForRendering()) {
            EntityRenderer<?, ?> renderer = dispatcher.getRenderer(entity);
            if (renderer != null) submit(renderer, entity, camera, collector);
        }
        collector.print(out);
        for (Path file : mc.getTextureManager().writeDynamicTextures(outDir)) out.println("texture " + file);
        return collector;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity, S extends EntityRenderState> void submit(EntityRenderer<T, S> renderer,
            Entity entity, CameraRenderState camera, SubmitNodeCollector collector) {
        S state = renderer.createRenderState();
        renderer.extractRenderState((T) entity, state, 1.0f);
        Vec3 at = new Vec3(state.x, state.y, state.z).subtract(camera.pos).add(renderer.getRenderOffset(state));
        PoseStack poseStack = new PoseStack();
        poseStack.translate(at.x, at.y, at.z);
        renderer.submit(state, poseStack, collector, camera);
    }

    // The first pickable entity whose box the look ray meets within 3 blocks, the survival reach.
    private static Entity pick(Minecraft mc, Vec3 eye, Vec3 look) {
        for (double t = 0; t <= 3.0; t += 0.05) {
            Vec3 point = eye.add(look.scale(t));
            for (Entity entity : mc.level.entitiesForRendering()) {
                if (entity != mc.player && entity.isPickable() && entity.getBoundingBox().contains(point)) return entity;
            }
        }
        return null;
    }
}
