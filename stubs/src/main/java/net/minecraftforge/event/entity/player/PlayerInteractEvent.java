// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.bus.*;

public abstract class PlayerInteractEvent {
    private final Player player;

    protected PlayerInteractEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }

    /** A right click on an entity, posted before the entity's own interaction. */
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        public static final CancellableEventBus<EntityInteractSpecific> BUS = CancellableEventBus.create(BusGroup.DEFAULT, EntityInteractSpecific.class);
        private final Entity target;

        public EntityInteractSpecific(Player player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }

    /** A left click at empty air, on the client. */
    public static class LeftClickEmpty extends PlayerInteractEvent {
        public static final EventBus<LeftClickEmpty> BUS = EventBus.create(BusGroup.DEFAULT, LeftClickEmpty.class);

        public LeftClickEmpty(Player player) { super(player); }
    }

    /** A right click at empty air, on the client. */
    public static class RightClickEmpty extends PlayerInteractEvent {
        public static final EventBus<RightClickEmpty> BUS = EventBus.create(BusGroup.DEFAULT, RightClickEmpty.class);

        public RightClickEmpty(Player player) { super(player); }
    }
}
