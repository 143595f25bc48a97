/*
 * Client-only setup that gives the game the mod's model layers, entity renderers and extra key
 * mappings. Each model's layer location is paired with its createBodyLayer factory, and each
 * entity type from ModEntities is paired with its renderer constructor.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thxhelicoptermod", value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each LAYER_LOCATION is bound to the method that builds its mesh, so the helicopter,
        // rocket and missile models can be baked from these definitions.
        event.registerLayerDefinition(
                thx_helicopter.LAYER_LOCATION,
                thx_helicopter::createBodyLayer
        );
        event.registerLayerDefinition(
                ThxRocketModel.LAYER_LOCATION,
                ThxRocketModel::createBodyLayer
        );
        event.registerLayerDefinition(
                ThxMissileModel.LAYER_LOCATION,
                ThxMissileModel::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The ModEntities entries are resolved with get() here, so the entity types must already
        // be registered when this event fires.
        event.registerEntityRenderer(ModEntities.HELICOPTER.get(), ThxHelicopterRenderer::new);
        event.registerEntityRenderer(ModEntities.ROCKET.get(), ThxRocketRenderer::new);
        event.registerEntityRenderer(ModEntities.MISSILE.get(), ThxMissileRenderer::new);
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Only the mod's own keys are listed here, because ascend, attack and use read the vanilla
        // jump, attack and use bindings in ThxHelicopterClientInput.
        event.register(ThxKeyBindings.DESCEND);
        event.register(ThxKeyBindings.ALTITUDE_HOLD);
        event.register(ThxKeyBindings.PITCH_LOCK);
        event.register(ThxKeyBindings.FREE_LOOK);
        event.register(ThxKeyBindings.MISSILE_TOGGLE);
        event.register(ThxKeyBindings.CRUISE_CONTROL);
        event.register(ThxKeyBindings.BUILDER_MODE);
    }

}
