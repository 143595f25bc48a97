// Stand-in for Minecraft's EntityRendererProvider, with the EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context c);

    record Context(EntityRenderDispatcher dispatcher) {
        public ModelPart bakeLayer(ModelLayerLocation l) { return new ModelPart(EntityRenderers.LAYERS.get(l).get().mesh().getRoot()); }
    }

    class EntityRenderDispatcher {
        public Entity crosshairPickEntity;
        final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

        public EntityRenderer<?, ?> getRenderer(Entity e) {
            var p = EntityRenderers.PROVIDERS.get(e.getType());
            // Builds each type's renderer on first request, while Minecraft builds them all on
            // resource reload.
            return p == null ? null : renderers.computeIfAbsent(e.getType(), t -> p.create(new Context(this)));
        }
    }
}
