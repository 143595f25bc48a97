// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends net.minecraft.client.model.EntityModel<? super S>> extends EntityRenderer<T, S> {
    protected M model;
    protected LivingEntityRenderer(EntityRendererProvider.Context c, M m, float s) { super(c); model = m; }

    public void extractRenderState(T e, S s, float t) {
        super.extractRenderState(e, s, t);
        s.bodyRot = e.yBodyRotO + (((e.yBodyRot - e.yBodyRotO) % 360 + 540) % 360 - 180) * t;
    }

    public void submit(S s, PoseStack p, net.minecraft.client.renderer.SubmitNodeCollector c, net.minecraft.client.renderer.state.level.CameraRenderState r) {
        p.pushPose();
        setupRotations(s, p, s.bodyRot, 1);
        p.scale(-1, -1, 1);
        scale(s, p);
        p.translate(0, -1.501f, 0);
        model.setupAnim(s);
        c.submitModel(model, s, p, getTextureLocation(s), 0, 0, 0);
        p.popPose();
        super.submit(s, p, c, r);
    }

    /**
     * Only turns by body yaw, while Minecraft also tips dying entities over and handles sleeping
     * and upside-down poses.
     */
    protected void setupRotations(S s, PoseStack p, float r, float f) { p.mulPose(com.mojang.math.Axis.YP.rotationDegrees(180 - r)); }
    protected void scale(S s, PoseStack p) { }
    protected float getWhiteOverlayProgress(S s) { return 0; }
    public abstract net.minecraft.resources.Identifier getTextureLocation(S s);
}
