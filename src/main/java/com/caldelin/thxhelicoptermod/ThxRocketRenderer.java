/*
 * Draws the rocket model at 1.75 scale, turned to face its direction of travel. extractRenderState
 * converts the entity's current motion vector into yaw and pitch degrees on ThxRocketRenderState,
 * and submit scales, rotates and submits the model from that state before handing over to the base
 * renderer.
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

public class ThxRocketRenderer extends EntityRenderer<ThxRocketEntity, ThxRocketRenderState> {

    /**
     * The scale is uniform, so applying it before the rotations gives the same result as after.
     */
    private static final float SCALE_FACTOR = 1.75F;

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("thxhelicoptermod", "textures/entity/rocket.png");

    private final ThxRocketModel model;

    public ThxRocketRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new ThxRocketModel(context.bakeLayer(ThxRocketModel.LAYER_LOCATION));
    }

    @Override
    public ThxRocketRenderState createRenderState() {
        return new ThxRocketRenderState();
    }

    @Override
    public void extractRenderState(ThxRocketEntity entity, ThxRocketRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);

        Vec3 motion = entity.getDeltaMovement();
        // The horizontal speed is the adjacent side for the pitch atan2; e.g. motion (3,4,0) gives
        // horizontalDist 3 and a pitch of about 53 degrees.
        double horizontalDist = Math.sqrt(motion.x * motion.x + motion.z * motion.z);

        // Heading and pitch from the movement direction:
        state.yRotDegrees = (float) Math.toDegrees(Math.atan2(motion.x, motion.z));
        state.xRotDegrees = (float) Math.toDegrees(Math.atan2(motion.y, horizontalDist));
    }

    @Override
    public void submit(ThxRocketRenderState state, PoseStack poseStack,
                       SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // Pushing and popping keep the scale and rotations from leaking into the base submit call
        // or later entities.
        poseStack.pushPose();

        poseStack.scale(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);

        // The extra 180 degrees turns the model around its vertical axis; motion along +Z, yaw 0,
        // is drawn at 180.
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yRotDegrees + 180.0F));
        poseStack.mulPose(Axis.XP.rotationDegrees(state.xRotDegrees));

        submitNodeCollector.submitModel(model, state, poseStack, TEXTURE,
                state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);

        poseStack.popPose();
        // The base submit runs after popPose with the pose stack as it was on entry.
        super.submit(state, poseStack, submitNodeCollector, camera);
    }
}
