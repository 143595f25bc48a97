// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.bus.*;

/**
 * The amount is read-only here, unlike Forge's setAmount.
 */
public record LivingHurtEvent(net.minecraft.world.entity.LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource, float getAmount) {
    public static final CancellableEventBus<LivingHurtEvent> BUS = CancellableEventBus.create(BusGroup.DEFAULT, LivingHurtEvent.class);
}
