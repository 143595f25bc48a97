// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    /**
     * Minecraft's class has no such map; layer definitions collect here.
     */
    public static final Map<net.minecraft.client.model.geom.ModelLayerLocation, java.util.function.Supplier<LayerDefinition>> LAYERS = new HashMap<>();
    public static <T extends Entity> void register(EntityType<? extends T> t, EntityRendererProvider<T> p) { PROVIDERS.put(t, p); }
}
