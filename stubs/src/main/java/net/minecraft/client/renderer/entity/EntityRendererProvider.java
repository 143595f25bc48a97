// Stand-in for Minecraft's EntityRendererProvider, with the EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    record Context(EntityRenderDispatcher dispatcher) {
        public ModelPart bakeLayer(ModelLayerLocation layer) { return EntityRenderers.LAYERS.get(layer).get().bakeRoot(); }
    }

    class EntityRenderDispatcher {
        public Entity crosshairPickEntity;
        private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

        public EntityRenderer<?, ?> getRenderer(Entity entity) {
            return renderers.computeIfAbsent(entity.getType(), type -> {
                EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
                return provider == null ? null : provider.create(new Context(this));
            });
        }
    }
}
