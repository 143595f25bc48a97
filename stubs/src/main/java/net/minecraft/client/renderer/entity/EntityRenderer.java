// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRendererProvider.EntityRenderDispatcher entityRenderDispatcher;
    protected EntityRenderer(EntityRendererProvider.Context context) { entityRenderDispatcher = context.dispatcher(); }
    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.nameTag = shouldShowName(entity, entity.distanceToSqr(Minecraft.getInstance().player)) ? entity.getDisplayName() : null;
    }

    protected boolean shouldShowName(T entity, double distanceToCameraSq) { return entity.hasCustomName(); }
    public Vec3 getRenderOffset(S state) { return Vec3.ZERO; }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        if (state.nameTag != null) collector.submitNameTag(poseStack, state.nameTag, state.lightCoords);
    }
}
