package com.caldelin.thxhelicoptermod;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/*
 * Server-side hook that turns player-vs-player damage into fleet combat: helicopters
 * near either player are told who their owner's enemy is.
 */
public class ThxFleetCombatEvents {

    // Generous on purpose: the player may be a long way from their helicopters.
    private static final double FLEET_TRIGGER_SEARCH_RADIUS = 256.0;

    public static void register() {
        LivingHurtEvent.BUS.addListener(ThxFleetCombatEvents::onLivingHurt);
    }

    private static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof Player victim)) return;
        if (!(event.getSource().getEntity() instanceof Player attacker)) return;
        if (attacker.getUUID().equals(victim.getUUID())) return; // self-inflicted damage

        // Both directions: the attacker's helicopters learn of the victim, and the victim's
        // helicopters learn of the attacker.
        triggerFleetCombatForOwner(attacker, victim.getUUID());
        triggerFleetCombatForOwner(victim, attacker.getUUID());
    }

    /**
     * Every helicopter within 256 blocks of the owner is called, not only the owner's own; the
     * owner's UUID is passed along with the enemy's.
     */
    static void triggerFleetCombatForOwner(Player owner, UUID enemyUUID) {
        AABB searchArea = owner.getBoundingBox().inflate(FLEET_TRIGGER_SEARCH_RADIUS);

        for (ThxEntityHelicopter candidate : owner.level().getEntitiesOfClass(ThxEntityHelicopter.class, searchArea)) {
            candidate.triggerFleetCombat(owner.getUUID(), enemyUUID);
        }
    }
}
