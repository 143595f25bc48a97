// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRendererProvider.EntityRenderDispatcher entityRenderDispatcher;
    protected EntityRenderer(EntityRendererProvider.Context c) { entityRenderDispatcher = c.dispatcher(); }
    public abstract S createRenderState();
    public void extractRenderState(T e, S s, float t) { s.nameTag = shouldShowName(e, 0) ? e.getDisplayName() : null; }
    protected boolean shouldShowName(T e, double d) { return e.hasCustomName(); }
    public Vec3 getRenderOffset(S s) { return Vec3.ZERO; }
    public void submit(S s, PoseStack p, SubmitNodeCollector c, CameraRenderState camera) { if (s.nameTag != null) c.submitNameTag(p, s.nameTag, 0); }
}
