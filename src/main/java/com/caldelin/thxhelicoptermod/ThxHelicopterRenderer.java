/*
 * Renders the helicopter body through LivingEntityRenderer and then adds seven textured quads on
 * top of it: a windshield HUD, a damage bar, a side tail number and four dashboard gauges (nav
 * ball, radar, altimeter, compass). extractRenderState copies this frame's values from the entity
 * into ThxHelicopterRenderState, including a scan of nearby living entities for radar blips.
 * submit then passes those values to ThxHelicopterHudTexture, which returns one texture identifier
 * per instrument, and draws each quad with it. Every quad re-applies the body's yaw, tilt and
 * doubled scale, so the instruments move with the airframe.
 */
package com.caldelin.thxhelicoptermod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * The model type argument is built in the constructor from a baked layer; the render state type is
 * filled in by extractRenderState and read by every other override here.
 */
public class ThxHelicopterRenderer
        extends LivingEntityRenderer<ThxEntityHelicopter, ThxHelicopterRenderState, thx_helicopter> {

    /**
     * Body texture only, returned by getTextureLocation; each instrument quad is drawn with its
     * own texture from ThxHelicopterHudTexture instead.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("thxhelicoptermod", "textures/entity/texture.png");
    /**
     * Added on top of the superclass render offset, so the whole model, instruments included, is
     * drawn 0.27 blocks above the entity position.
     */
    private static final double VERTICAL_RENDER_OFFSET = 0.27;

    // ---- Dashboard pitch HUD ----
    private static final float HUD_FORWARD_OFFSET = -0.68f; // in front of windshield
    /**
     * All quad offsets and sizes are model units applied after setupRotations and scale, so they
     * are multiplied by the factor of 2 that scale applies; each quad is anchored at its bottom
     * edge and centred on x, so this is the height of the HUD's bottom edge.
     */
    private static final float HUD_UP_OFFSET = 0.2f;
    /**
     * Full width; the vertex writer halves it, so before scaling the HUD spans x from -0.4 to 0.4
     * and y from 0 to 0.4.
     */
    private static final float HUD_WIDTH = 0.8f;
    private static final float HUD_HEIGHT = 0.4f;

    // ---- Dashboard health bar ----
    private static final float HEALTH_BAR_FORWARD_OFFSET = -0.624f; // on the dashboard surface
    /**
     * The health bar starts 0.15 units up on the dashboard plane and is centred on the body's x
     * axis, because renderHealthBarQuad translates by 0 sideways.
     */
    private static final float HEALTH_BAR_UP_OFFSET = 0.15f;
    private static final float HEALTH_BAR_SIDE_OFFSET = 0.0f;
    private static final float HEALTH_BAR_WIDTH = 0.27f;
    private static final float HEALTH_BAR_HEIGHT = 0.028f;

    // ---- Tail number ----
    private static final float TAIL_NUMBER_FORWARD_OFFSET = -0.067f;
    private static final float TAIL_NUMBER_UP_OFFSET = 0.28f;
    /**
     * The tail number quad is turned 90 degrees about Y before this offset is applied, so its x
     * component (-0.9) runs along the body's z axis and its z component (-0.067) along the body's
     * x axis, not the axes the dashboard offsets use.
     */
    private static final float TAIL_NUMBER_SIDE_OFFSET = -0.9f;
    private static final float TAIL_NUMBER_WIDTH = 0.5f;
    private static final float TAIL_NUMBER_HEIGHT = 0.2f;

    // ---- Dashboard nav ball (artificial horizon) ----
    private static final float NAV_BALL_FORWARD_OFFSET = -0.624f;
    private static final float NAV_BALL_UP_OFFSET = 0.11f;
    /**
     * Dashboard gauges share the 0.624 forward plane with the health bar; this side offset is the
     * nav ball's centre, so it spans -0.312 to -0.232 and ends 0.003 units short of the radar,
     * which starts at -0.229.
     */
    private static final float NAV_BALL_SIDE_OFFSET = -0.272f;
    private static final float NAV_BALL_WIDTH = 0.08f;
    private static final float NAV_BALL_HEIGHT = 0.08f;

    // ---- Dashboard radar ----
    private static final float RADAR_FORWARD_OFFSET = -0.624f;
    private static final float RADAR_UP_OFFSET = 0.11f;
    private static final float RADAR_SIDE_OFFSET = -0.189f;
    private static final float RADAR_WIDTH = 0.08f;
    private static final float RADAR_HEIGHT = 0.08f;
    /**
     * Used three ways in extractRenderState: to inflate the search box, as the horizontal cutoff
     * radius, and as the divisor that turns block offsets into -1..1 blip coordinates.
     */
    private static final double RADAR_RANGE_BLOCKS = 64.0;

    // ---- Dashboard altimeter ----
    private static final float ALTIMETER_FORWARD_OFFSET = -0.624f;
    /**
     * The altimeter and compass share side offset 0.257; the altimeter's bottom at 0.11 equals the
     * compass's top (0.03 + 0.08), so the two stack with no gap.
     */
    private static final float ALTIMETER_UP_OFFSET = 0.11f;
    private static final float ALTIMETER_SIDE_OFFSET = 0.257f;
    private static final float ALTIMETER_WIDTH = 0.08f;
    private static final float ALTIMETER_HEIGHT = 0.08f;

    // ---- Dashboard compass ----
    private static final float COMPASS_FORWARD_OFFSET = -0.624f;
    private static final float COMPASS_UP_OFFSET = 0.03f;
    private static final float COMPASS_SIDE_OFFSET = 0.257f;
    private static final float COMPASS_WIDTH = 0.08f;
    private static final float COMPASS_HEIGHT = 0.08f;

    /**
     * The third argument is the shadow radius given to the superclass; the model is created from
     * the layer baked out of the provider context.
     */
    public ThxHelicopterRenderer(EntityRendererProvider.Context context) {
        super(context,
                new thx_helicopter(context.bakeLayer(thx_helicopter.LAYER_LOCATION)),
                0.7f);
    }

    @Override
    public void submit(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, CameraRenderState camera) {
        // The body model is submitted first; the overlay quads below build their own transforms
        // from the pose stack as it stands after this call.
        super.submit(state, poseStack, collector, camera);

        // Each instrument follows the same two steps: fetch a texture identifier from
        // ThxHelicopterHudTexture built from this frame's state values and the entity id, then
        // draw the matching quad with it. HUD and nav ball both read tiltPitch and tiltRoll; HUD,
        // radar and compass all read hudHeading.
        Identifier hudTexture = ThxHelicopterHudTexture.update(
                state.hudEntityId, state.hudAltitude, state.hudX, state.hudZ,
                state.hudSpeed, state.hudHeading,
                state.tiltPitch, state.tiltRoll);
        renderHudQuad(state, poseStack, collector, hudTexture);

        Identifier healthTexture = ThxHelicopterHudTexture.updateHealthBar(
                state.hudEntityId, state.hudDamagePercent);
        renderHealthBarQuad(state, poseStack, collector, healthTexture);

        Identifier tailNumberTexture = ThxHelicopterHudTexture.updateTailNumber(
                state.hudEntityId, state.tailNumber);
        renderTailNumberQuad(state, poseStack, collector, tailNumberTexture);

        Identifier navBallTexture = ThxHelicopterHudTexture.updateNavBall(
                state.hudEntityId, state.tiltPitch, state.tiltRoll);
        renderNavBallQuad(state, poseStack, collector, navBallTexture);

        Identifier radarTexture = ThxHelicopterHudTexture.updateRadar(
                state.hudEntityId, state.radarBlips, state.hudHeading);
        renderRadarQuad(state, poseStack, collector, radarTexture);

        Identifier altimeterTexture = ThxHelicopterHudTexture.updateAltimeter(
                state.hudEntityId, state.hudAltitude);
        renderAltimeterQuad(state, poseStack, collector, altimeterTexture);

        Identifier compassTexture = ThxHelicopterHudTexture.updateCompass(
                state.hudEntityId, state.hudHeading);
        renderCompassQuad(state, poseStack, collector, compassTexture);
    }

    /**
     * Renders a quad in front of the windshield. Applies full body/tilt
     * transforms so the HUD matches the helicopter's pitch and heading.
     */
    private void renderHudQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier hudTexture) {
        // Push and pop bracket every instrument so its rotations, scale and offset do not carry
        // into the next quad drawn from the same stack.
        poseStack.pushPose();

        // Rotate, then scale, then translate: the offset is measured in the tilted body's own axes
        // and doubled like the model, so the quad stays fixed to the cockpit as the helicopter
        // yaws, pitches and rolls.
        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        poseStack.translate(0.0f, HUD_UP_OFFSET, HUD_FORWARD_OFFSET);

        // The quad uses the model's render type for the HUD texture; its corners come from the
        // callback, which receives a pose instead of the stack.
        collector.submitCustomGeometry(poseStack,
                model.renderType(hudTexture),
                ThxHelicopterRenderer::writeHudQuadVertices);

        poseStack.popPose();
    }

    /**
     * Submits a single quad in the entity's local model space.
     * Corner order maps the image top to uv.v=0 so the texture is upright.
     */
    private static void writeHudQuadVertices(PoseStack.Pose pose, VertexConsumer consumer) {
        // Corners go top-left, top-right, bottom-right, bottom-left with u rising left to right;
        // with hw 0.4 they are (-0.4,0.4), (0.4,0.4), (0.4,0), (-0.4,0).
        Matrix4f mat = pose.pose();
        // 0xF000F0 is the packed maximum block and sky light, so the HUD shows at full brightness
        // whatever the world light around it.
        int fullBright = 0xF000F0;
        float hw = HUD_WIDTH / 2.0f;

        // White vertex colour leaves the texture's colours unchanged; only position and uv differ
        // between the four calls.
        consumer.addVertex(mat, -hw, HUD_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, HUD_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);
    }

    /**
     * Renders a quad on the dashboard for the damage bar.
     */
    private void renderHealthBarQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier healthTexture) {
        // Same rotate, scale and translate sequence as the HUD, with no sideways shift.
        poseStack.pushPose();

        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        poseStack.translate(0.0f, HEALTH_BAR_UP_OFFSET, HEALTH_BAR_FORWARD_OFFSET);

        collector.submitCustomGeometry(poseStack,
                model.renderType(healthTexture),
                ThxHelicopterRenderer::writeHealthBarQuadVertices);

        poseStack.popPose();
    }

    /**
     * Quad for the dashboard health bar in local model space.
     */
    private static void writeHealthBarQuadVertices(PoseStack.Pose pose, VertexConsumer consumer) {
        Matrix4f mat = pose.pose();
        int fullBright = 0xF000F0;
        // hw is 0.135, so the bar spans x -0.135 to 0.135 and is only 0.028 units high; what it
        // shows comes entirely from the texture built from hudDamagePercent.
        float hw = HEALTH_BAR_WIDTH / 2.0f;

        consumer.addVertex(mat, -hw, HEALTH_BAR_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, HEALTH_BAR_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);
    }

    /**
     * Renders the registered tail number as a text quad on the side of the body.
     */
    private void renderTailNumberQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier tailNumberTexture) {
        poseStack.pushPose();

        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        // Turn the quad to face sideways, then move it onto the side of the body
        poseStack.mulPose(Axis.YP.rotationDegrees(90f));
        poseStack.translate(TAIL_NUMBER_SIDE_OFFSET, TAIL_NUMBER_UP_OFFSET, TAIL_NUMBER_FORWARD_OFFSET);

        // The light level is copied into a local so the lambda captures just this int; unlike the
        // full-bright dashboard quads, the tail number follows the world light at the entity.
        int packedLight = state.lightCoords;
        collector.submitCustomGeometry(poseStack,
                model.renderType(tailNumberTexture),
                (pose, consumer) -> writeTailNumberQuadVertices(pose, consumer, packedLight));

        poseStack.popPose();
    }

    /**
     * Quad for the tail number in local model space, with U mirrored and lit by the world light.
     */
    private static void writeTailNumberQuadVertices(PoseStack.Pose pose, VertexConsumer consumer,
            int packedLight) {
        Matrix4f mat = pose.pose();
        // hw 0.25 gives a plate 0.5 wide and 0.2 high.
        float hw = TAIL_NUMBER_WIDTH / 2.0f;

        // u is mirrored here: the left corners get u=1 and the right u=0, so the image is flipped
        // left to right compared with the dashboard quads.
        consumer.addVertex(mat, -hw, TAIL_NUMBER_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(packedLight).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, TAIL_NUMBER_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(packedLight).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(packedLight).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(packedLight).setNormal(0, 0, 1);
    }

    /**
     * Renders a quad for the artificial horizon (nav ball) on the dashboard.
     */
    private void renderNavBallQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier navBallTexture) {
        poseStack.pushPose();

        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        // Unlike the HUD and health bar, the x offset here moves the quad off the centre line.
        poseStack.translate(NAV_BALL_SIDE_OFFSET, NAV_BALL_UP_OFFSET, NAV_BALL_FORWARD_OFFSET);

        collector.submitCustomGeometry(poseStack,
                model.renderType(navBallTexture),
                ThxHelicopterRenderer::writeNavBallQuadVertices);

        poseStack.popPose();
    }

    /**
     * Quad for the nav ball in local model space.
     */
    private static void writeNavBallQuadVertices(PoseStack.Pose pose, VertexConsumer consumer) {
        Matrix4f mat = pose.pose();
        int fullBright = 0xF000F0;
        // Same corner order and full-bright light as the HUD quad on a 0.08 square: hw 0.04,
        // corners at x plus or minus 0.04 and y 0 or 0.08.
        float hw = NAV_BALL_WIDTH / 2.0f;

        consumer.addVertex(mat, -hw, NAV_BALL_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, NAV_BALL_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);
    }

    /**
     * Renders a quad for the radar panel on the dashboard.
     */
    private void renderRadarQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier radarTexture) {
        poseStack.pushPose();

        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        // The radar sits on the same side as the nav ball, nearer the centre line.
        poseStack.translate(RADAR_SIDE_OFFSET, RADAR_UP_OFFSET, RADAR_FORWARD_OFFSET);

        collector.submitCustomGeometry(poseStack,
                model.renderType(radarTexture),
                ThxHelicopterRenderer::writeRadarQuadVertices);

        poseStack.popPose();
    }

    /**
     * Quad for the dashboard radar in local model space.
     */
    private static void writeRadarQuadVertices(PoseStack.Pose pose, VertexConsumer consumer) {
        Matrix4f mat = pose.pose();
        int fullBright = 0xF000F0;
        // Same 0.08 square layout and full-bright light as the nav ball.
        float hw = RADAR_WIDTH / 2.0f;

        consumer.addVertex(mat, -hw, RADAR_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, RADAR_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);
    }

    /**
     * Renders a quad for the altimeter on the dashboard.
     */
    private void renderAltimeterQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier altimeterTexture) {
        poseStack.pushPose();

        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        // The altimeter goes on the opposite side from the radar and nav ball.
        poseStack.translate(ALTIMETER_SIDE_OFFSET, ALTIMETER_UP_OFFSET, ALTIMETER_FORWARD_OFFSET);

        collector.submitCustomGeometry(poseStack,
                model.renderType(altimeterTexture),
                ThxHelicopterRenderer::writeAltimeterQuadVertices);

        poseStack.popPose();
    }

    /**
     * Quad for the altimeter in local model space.
     */
    private static void writeAltimeterQuadVertices(PoseStack.Pose pose, VertexConsumer consumer) {
        Matrix4f mat = pose.pose();
        int fullBright = 0xF000F0;
        // Same 0.08 square as the other gauges, full bright.
        float hw = ALTIMETER_WIDTH / 2.0f;

        consumer.addVertex(mat, -hw, ALTIMETER_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, ALTIMETER_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);
    }

    /**
     * Renders a quad for the compass on the dashboard.
     */
    private void renderCompassQuad(ThxHelicopterRenderState state, PoseStack poseStack,
            SubmitNodeCollector collector, Identifier compassTexture) {
        poseStack.pushPose();

        setupRotations(state, poseStack, state.bodyRot, 1.0f);
        scale(state, poseStack);

        // Same side offset as the altimeter but lower, directly beneath it.
        poseStack.translate(COMPASS_SIDE_OFFSET, COMPASS_UP_OFFSET, COMPASS_FORWARD_OFFSET);

        collector.submitCustomGeometry(poseStack,
                model.renderType(compassTexture),
                ThxHelicopterRenderer::writeCompassQuadVertices);

        poseStack.popPose();
    }

    /**
     * Quad for the compass in local model space.
     */
    private static void writeCompassQuadVertices(PoseStack.Pose pose, VertexConsumer consumer) {
        Matrix4f mat = pose.pose();
        int fullBright = 0xF000F0;
        // Same 0.08 square as the altimeter above it.
        float hw = COMPASS_WIDTH / 2.0f;

        consumer.addVertex(mat, -hw, COMPASS_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(0, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, COMPASS_HEIGHT, 0)
                .setColor(255, 255, 255, 255).setUv(1, 0)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(1, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);

        consumer.addVertex(mat, -hw, 0, 0)
                .setColor(255, 255, 255, 255).setUv(0, 1)
                .setOverlay(0).setLight(fullBright).setNormal(0, 0, 1);
    }

    @Override
    public ThxHelicopterRenderState createRenderState() {
        return new ThxHelicopterRenderState();
    }

    @Override
    public void extractRenderState(ThxEntityHelicopter entity, ThxHelicopterRenderState state,
            float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Rotor angles and cyclic values are read without partialTick, while the tilt getters are
        // given it, so setupRotations and the gauges use interpolated tilt.
        state.mainRotorAngle = entity.getMainRotorAngle();
        state.tailRotorAngle = entity.getTailRotorAngle();
        state.tiltPitch = entity.getTiltPitch(partialTick);
        state.tiltRoll = entity.getTiltRoll(partialTick);
        state.cyclicPitch = entity.getCyclicPitch();
        state.cyclicRoll = entity.getCyclicRoll();
        // The entity id goes to every ThxHelicopterHudTexture call in submit.
        state.hudEntityId = entity.getId();
        state.tailNumber = entity.getTailNumber();
        state.hudX = entity.getX();
        state.hudZ = entity.getZ();
        // Altitude is the raw world y coordinate; x and z are absolute world positions too.
        state.hudAltitude = entity.getY();
        // Movement per tick times 20 ticks per second gives blocks per second, including vertical
        // motion since the full 3D length is used; 0.5 blocks per tick reads as 10.
        state.hudSpeed = entity.getDeltaMovement().length() * 20.0;
        state.hudDamagePercent = entity.getDamagePercent();

        // Convert yaw to compass heading (0=North, 90=East, 180=South, 270=West)
        float heading = (entity.getYRot() + 180.0f) % 360.0f;
        if (heading < 0)
            heading += 360.0f;
        state.hudHeading = heading;

        // ---- Radar: scan nearby entities ----
        state.radarBlips.clear();
        // The box reaches 64 blocks past the hitbox on every axis; the circle test below trims its
        // corners horizontally, while height is limited only by the box.
        AABB radarArea = entity.getBoundingBox().inflate(RADAR_RANGE_BLOCKS);
        for (LivingEntity nearby : entity.level().getEntitiesOfClass(LivingEntity.class, radarArea)) {
            // The helicopter itself and anything riding it are left off the radar.
            if (nearby == entity)
                continue;
            if (entity.getPassengers().contains(nearby))
                continue;
            double dx = nearby.getX() - entity.getX();
            double dz = nearby.getZ() - entity.getZ();
            // Squared distances avoid a square root: dx 50 and dz 50 give 5000, above 4096, so
            // that entity is dropped; one exactly 64 away is kept.
            if (dx * dx + dz * dz > RADAR_RANGE_BLOCKS * RADAR_RANGE_BLOCKS)
                continue;
            // Normalized offset: -1..1 maps to radar circle
            float nx = (float) (dx / RADAR_RANGE_BLOCKS);
            float nz = (float) (dz / RADAR_RANGE_BLOCKS);
            // 0 = hostile, 1 = neutral, 2 = other helicopter
            int blipType;
            // The helicopter test runs before the Enemy test, so a helicopter is always type 2
            // whatever else it implements.
            if (nearby instanceof ThxEntityHelicopter) {
                blipType = 2; // friendly ally
            } else if (nearby instanceof Enemy) {
                blipType = 0; // hostile
            } else {
                blipType = 1; // neutral (animals, villagers, etc.)
            }
            state.radarBlips.add(new ThxHelicopterRenderState.RadarBlip(nx, nz, blipType));
        }
    }

    @Override
    public Identifier getTextureLocation(ThxHelicopterRenderState state) {
        return TEXTURE;
    }

    @Override
    public Vec3 getRenderOffset(ThxHelicopterRenderState state) {
        return super.getRenderOffset(state).add(0, VERTICAL_RENDER_OFFSET, 0);
    }

    @Override
    protected void setupRotations(ThxHelicopterRenderState state, PoseStack poseStack, float bodyRot, float entityScale) {
        // Body yaw from the superclass comes first, then pitch about X and roll about Z; the
        // instrument quads call this same method so they tilt with the body.
        super.setupRotations(state, poseStack, bodyRot, entityScale);
        poseStack.mulPose(Axis.XP.rotationDegrees(state.tiltPitch));
        poseStack.mulPose(Axis.ZP.rotationDegrees(state.tiltRoll));
    }

    @Override
    protected float getWhiteOverlayProgress(ThxHelicopterRenderState state) {
        // Returning 0 keeps the white flash overlay off the model.
        return 0.0f;
    }

    @Override
    protected void scale(ThxHelicopterRenderState state, PoseStack poseStack) {
        // The factor 2 is applied before the superclass scale, and the instrument quads call this
        // method too, so their offsets and sizes double along with the model.
        float scaleFactor = 2.0f;
        poseStack.scale(scaleFactor, scaleFactor, scaleFactor);
        super.scale(state, poseStack);
    }

    @Override
    protected boolean shouldShowName(ThxEntityHelicopter entity, double distanceToCameraSq) {
        // The name tag is hidden from the local player while riding this helicopter.
        if (entity.hasPassenger(Minecraft.getInstance().player)) {
            return false;
        }
        // Otherwise it shows only for a custom-named helicopter that is the entity under the
        // crosshair; distance is not checked.
        return entity.hasCustomName() && entityRenderDispatcher.crosshairPickEntity == entity;
    }

}
