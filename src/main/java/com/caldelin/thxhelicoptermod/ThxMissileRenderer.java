/*
 * Draws the missile model turned to face its direction of travel. extractRenderState converts the
 * entity's current motion vector into yaw and pitch degrees on ThxMissileRenderState, and submit
 * scales, rotates and submits the model from that state. The pose changes are popped before the
 * base renderer's submit runs.
 */
package com.caldelin.thxhelicoptermod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

public class ThxMissileRenderer extends EntityRenderer<ThxMissileEntity, ThxMissileRenderState> {

    // 1.0 = use the model at its native size
    private static final float SCALE_FACTOR = 1.0F;

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("thxhelicoptermod", "textures/entity/missile.png");

    private final ThxMissileModel model;

    public ThxMissileRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new ThxMissileModel(context.bakeLayer(ThxMissileModel.LAYER_LOCATION));
    }

    @Override
    public ThxMissileRenderState createRenderState() {
        return new ThxMissileRenderState();
    }

    @Override
    public void extractRenderState(ThxMissileEntity entity, ThxMissileRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);

        // Compute heading from movement direction (matches ThxRocketRenderer)
        Vec3 motion = entity.getDeltaMovement();
        // The horizontal speed is the adjacent side for the pitch atan2, so pitch is measured from
        // the ground plane; e.g. motion (0,1,1) gives horizontalDist 1 and a pitch of 45 degrees.
        double horizontalDist = Math.sqrt(motion.x * motion.x + motion.z * motion.z);

        // atan2(x, z) measures yaw from the +Z axis: motion (1,0,0) gives 90 degrees and (0,0,1)
        // gives 0. A zero motion vector gives 0 for both angles.
        state.yRotDegrees = (float) Math.toDegrees(Math.atan2(motion.x, motion.z));
        state.xRotDegrees = (float) Math.toDegrees(Math.atan2(motion.y, horizontalDist));
    }

    @Override
    public void submit(ThxMissileRenderState state, PoseStack poseStack,
                       SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // Pushing and popping keep the scale and rotations from leaking into the base submit call
        // or later entities.
        poseStack.pushPose();

        // Apply the model scale
        poseStack.scale(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);

        // Match rotation handling from ThxRocketRenderer (same +180 turn for correct heading)
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yRotDegrees + 180.0F));
        // Pitch is applied after yaw, so it tilts about the model's own X axis once the model has
        // been turned.
        poseStack.mulPose(Axis.XP.rotationDegrees(state.xRotDegrees));

        submitNodeCollector.submitModel(model, state, poseStack, TEXTURE,
                state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);

        poseStack.popPose();
        // The base submit runs after popPose with the pose stack as it was on entry.
        super.submit(state, poseStack, submitNodeCollector, camera);
    }
}
