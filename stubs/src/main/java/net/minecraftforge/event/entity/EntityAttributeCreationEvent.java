// Stand-in for Forge's EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.bus.*;

public class EntityAttributeCreationEvent {
    public static EventBus<EntityAttributeCreationEvent> getBus(BusGroup g) { return g.bus(EntityAttributeCreationEvent.class); }
    /**
     * Overwrites an earlier entry for the same type, whereas Forge throws an IllegalStateException
     * on a duplicate.
     */
    public void put(EntityType<? extends LivingEntity> t, AttributeSupplier a) { AttributeSupplier.put(t, a); }
}
