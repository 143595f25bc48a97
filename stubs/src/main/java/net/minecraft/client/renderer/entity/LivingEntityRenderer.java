// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import org.joml.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> {
    protected M model;
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.bodyRot = entity.yBodyRotO + (((entity.yBodyRot - entity.yBodyRotO) % 360 + 540) % 360 - 180) * partialTick;
    }

    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        setupRotations(state, poseStack, state.bodyRot, 1);
        poseStack.scale(-1, -1, 1);
        scale(state, poseStack);
        poseStack.translate(0, -1.501f, 0);
        model.setupAnim(state);
        collector.submitModel(model, state, poseStack, getTextureLocation(state), state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
        super.submit(state, poseStack, collector, camera);
    }

    protected void setupRotations(S state, PoseStack poseStack, float bodyRot, float scale) { poseStack.mulPose(new Matrix4f().rotation(Axis.YP.rotationDegrees(180 - bodyRot))); }
    protected void scale(S state, PoseStack poseStack) { }
    protected float getWhiteOverlayProgress(S state) { return 0; }
    public abstract Identifier getTextureLocation(S state);
}
