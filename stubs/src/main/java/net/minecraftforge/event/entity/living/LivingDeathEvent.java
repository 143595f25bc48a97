// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.*;

public record LivingDeathEvent(LivingEntity getEntity, DamageSource getSource) {
    public static final EventBus<LivingDeathEvent> BUS = EventBus.create(BusGroup.DEFAULT, LivingDeathEvent.class);
}
