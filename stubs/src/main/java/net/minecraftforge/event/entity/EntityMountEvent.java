// Stand-in for Forge's EntityMountEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.bus.*;

public record EntityMountEvent(Entity getEntityMounting, Entity getEntityBeingMounted, net.minecraft.world.level.Level getLevel, boolean isMounting) {
    public static final CancellableEventBus<EntityMountEvent> BUS = CancellableEventBus.create(BusGroup.DEFAULT, EntityMountEvent.class);
    public boolean isDismounting() { return !isMounting; }
}
