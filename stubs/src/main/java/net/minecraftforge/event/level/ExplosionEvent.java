// Stand-in for Forge's ExplosionEvent.
package net.minecraftforge.event.level;

import java.util.*;
import net.minecraftforge.eventbus.api.bus.*;

public class ExplosionEvent {
    public record Detonate(net.minecraft.world.level.Level getLevel, List<net.minecraft.world.entity.Entity> getAffectedEntities) {
        public static final EventBus<Detonate> BUS = EventBus.create(BusGroup.DEFAULT, Detonate.class);
    }
}
