// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.bus.*;

public class PlayerInteractEvent {
    public record EntityInteractSpecific(Player getEntity, net.minecraft.world.entity.Entity getTarget) {
        public static final CancellableEventBus<EntityInteractSpecific> BUS = CancellableEventBus.create(BusGroup.DEFAULT, EntityInteractSpecific.class);
    }

    public record LeftClickEmpty(Player getEntity) {
        public static final EventBus<LeftClickEmpty> BUS = EventBus.create(BusGroup.DEFAULT, LeftClickEmpty.class);
    }

    public record RightClickEmpty(Player getEntity) {
        public static final EventBus<RightClickEmpty> BUS = EventBus.create(BusGroup.DEFAULT, RightClickEmpty.class);
    }
}
