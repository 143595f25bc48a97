package com.caldelin.thxhelicoptermod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/*
 * Notifies nearby helicopters when a player dies so they can credit the kill.
 */
public class ThxCombatKillEvents {

    // Kept generous in case the victim is several blocks from the helicopter that took them out.
    private static final double KILL_ATTRIBUTION_SEARCH_RADIUS = 64.0;

    public static void register() {
        LivingDeathEvent.BUS.addListener(ThxCombatKillEvents::onLivingDeath);
    }

    private static void onLivingDeath(LivingDeathEvent event) {
        // Ignored on the client so each kill is reported once, by the server.
        if (event.getEntity().level().isClientSide()) return;
        // Only player deaths are credited.
        if (!(event.getEntity() instanceof Player victim)) return;
        // Server entity lookup needs a ServerLevel; any other level is skipped.
        if (!(victim.level() instanceof ServerLevel serverLevel)) return;

        AABB searchArea = victim.getBoundingBox().inflate(KILL_ATTRIBUTION_SEARCH_RADIUS);
        // Every helicopter within 64 blocks of the victim receives the victim's UUID, whether or
        // not it took part.
        for (ThxEntityHelicopter helicopter : serverLevel.getEntitiesOfClass(ThxEntityHelicopter.class, searchArea)) {
            helicopter.onCombatKillConfirmed(victim.getUUID());
        }
    }
}
