// Stand-in for Minecraft's EntityRenderDispatcher: the renderers built from the registrations, the camera and the crosshair entity.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class EntityRenderDispatcher {
    public Entity crosshairPickEntity;
    private Vec3 camera = Vec3.ZERO;
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    public void prepare(Vec3 camera, Entity crosshairPickEntity) {
        this.camera = camera;
        this.crosshairPickEntity = crosshairPickEntity;
    }

    public double distanceToSqr(Entity entity) {
        return entity.position().subtract(camera).lengthSqr();
    }

    // Built on first use; null when the type has no registered renderer.
    public EntityRenderer<?, ?> getRenderer(Entity entity) {
        return renderers.computeIfAbsent(entity.getType(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
            return provider == null ? null : provider.create(new EntityRendererProvider.Context(this));
        });
    }
}
