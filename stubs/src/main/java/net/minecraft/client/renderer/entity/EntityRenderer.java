// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.phys.*;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity, S extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    protected final EntityRendererProvider.EntityRenderDispatcher entityRenderDispatcher;
    protected EntityRenderer(EntityRendererProvider.Context c) { entityRenderDispatcher = c.dispatcher(); }
    public abstract S createRenderState();
    /**
     * The partial tick t is ignored here, while Minecraft uses it to interpolate the entity's
     * position.
     */
    public void extractRenderState(T e, S s, float t) { s.nameTag = shouldShowName(e, 0) ? e.getDisplayName() : null; }
    protected boolean shouldShowName(T e, double d) { return e.hasCustomName(); }
    public Vec3 getRenderOffset(S s) { return Vec3.ZERO; }
    public void submit(S s, PoseStack p, SubmitNodeCollector c, net.minecraft.client.renderer.state.level.CameraRenderState r) { if (s.nameTag != null) c.submitNameTag(p, s.nameTag, 0); }
}
