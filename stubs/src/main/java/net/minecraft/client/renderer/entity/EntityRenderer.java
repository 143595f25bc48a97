// Stand-in for Minecraft's EntityRenderer: extracts an entity into a render state and submits it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRenderDispatcher entityRenderDispatcher;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.entityRenderDispatcher = context.getEntityRenderDispatcher();
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.entityType = entity.getType();
        state.x = entity.xo + (entity.getX() - entity.xo) * partialTick;
        state.y = entity.yo + (entity.getY() - entity.yo) * partialTick;
        state.z = entity.zo + (entity.getZ() - entity.zo) * partialTick;
        state.lightCoords = 0xF000F0;
        state.outlineColor = 0;
        state.nameTag = shouldShowName(entity, entityRenderDispatcher.distanceToSqr(entity)) ? entity.getDisplayName() : null;
    }

    protected boolean shouldShowName(T entity, double distanceToCameraSq) { return entity.hasCustomName(); }
    public Vec3 getRenderOffset(S state) { return Vec3.ZERO; }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        if (state.nameTag != null) collector.submitNameTag(poseStack, state.nameTag, state.lightCoords);
    }
}
