// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.function.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.bus.*;

public class EntityRenderersEvent {
    public static class RegisterLayerDefinitions {
        public static EventBus<RegisterLayerDefinitions> getBus(BusGroup g) { return g.bus(RegisterLayerDefinitions.class); }
        public void registerLayerDefinition(net.minecraft.client.model.geom.ModelLayerLocation l, Supplier<LayerDefinition> d) { EntityRenderers.LAYERS.put(l, d); }
    }

    public static class RegisterRenderers {
        public static EventBus<RegisterRenderers> getBus(BusGroup g) { return g.bus(RegisterRenderers.class); }
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> t, EntityRendererProvider<T> p) { EntityRenderers.register(t, p); }
    }
}
