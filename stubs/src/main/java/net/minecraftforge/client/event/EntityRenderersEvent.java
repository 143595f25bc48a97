// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.bus.*;

public class EntityRenderersEvent {
    public static class RegisterLayerDefinitions {
        public static EventBus<RegisterLayerDefinitions> getBus(BusGroup group) { return group.bus(RegisterLayerDefinitions.class); }
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) { EntityRenderers.LAYERS.put(layer, definition); }
    }

    public static class RegisterRenderers {
        public static EventBus<RegisterRenderers> getBus(BusGroup group) { return group.bus(RegisterRenderers.class); }
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { EntityRenderers.register(type, provider); }
    }
}
