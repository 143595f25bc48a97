// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    record Context(EntityRenderDispatcher dispatcher) {
        public ModelPart bakeLayer(ModelLayerLocation layer) { return EntityRenderers.LAYERS.get(layer).get().bakeRoot(); }
    }
}
