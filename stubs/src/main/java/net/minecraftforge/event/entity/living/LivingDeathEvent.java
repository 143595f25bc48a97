// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.bus.*;

public record LivingDeathEvent(net.minecraft.world.entity.LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource) {
    public static final EventBus<LivingDeathEvent> BUS = EventBus.create(BusGroup.DEFAULT, LivingDeathEvent.class);
}
