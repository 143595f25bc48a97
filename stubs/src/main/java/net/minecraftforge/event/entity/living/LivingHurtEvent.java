// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.bus.*;

public record LivingHurtEvent(LivingEntity getEntity, DamageSource getSource, float getAmount) {
    public static final CancellableEventBus<LivingHurtEvent> BUS = CancellableEventBus.create(BusGroup.DEFAULT, LivingHurtEvent.class);
}
