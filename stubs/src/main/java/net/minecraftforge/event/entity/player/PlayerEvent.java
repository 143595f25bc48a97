// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.bus.*;

public class PlayerEvent {
    public record PlayerRespawnEvent(net.minecraft.world.entity.player.Player getEntity) {
        public static final EventBus<PlayerRespawnEvent> BUS = EventBus.create(BusGroup.DEFAULT, PlayerRespawnEvent.class);
    }
}
