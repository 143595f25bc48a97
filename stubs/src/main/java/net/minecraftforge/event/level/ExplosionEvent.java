// Stand-in for Forge's ExplosionEvent.
package net.minecraftforge.event.level;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.bus.*;

public class ExplosionEvent {
    public record Detonate(Level getLevel, List<Entity> getAffectedEntities) {
        public static final EventBus<Detonate> BUS = EventBus.create(BusGroup.DEFAULT, Detonate.class);
    }
}
