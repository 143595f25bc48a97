// Stand-in for Forge's ExplosionEvent.
package net.minecraftforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.*;

public class ExplosionEvent {
    public record Detonate(Level getLevel, List<Entity> getAffectedEntities) {
        public static final EventBus<Detonate> BUS = EventBus.create(BusGroup.DEFAULT, Detonate.class);
    }
}
