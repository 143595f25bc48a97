package com.caldelin.thxhelicoptermod;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/*
 * Server-side cargo hook. Right-clicking a living non-player entity loads it onto the
 * first nearby helicopter that the player owns (or that has no owner) and has room for it.
 */
public class ThxCargoEvents {

    // How far around the target we scan for a helicopter.
    private static final double CARGO_CAPTURE_RADIUS = 6.0;

    /**
     * Call once; each call adds another listener.
     */
    public static void register() {
        PlayerInteractEvent.EntityInteractSpecific.BUS.addListener(ThxCargoEvents::onEntityInteract);
    }

    /**
     * Returning true cancels the interaction so other handling of the click does not also run;
     * every early exit returns false and leaves the click untouched.
     */
    private static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getEntity();
        // Only the server loads cargo; on the client the click passes through.
        if (player.level().isClientSide()) return false;

        // Sneaking right-clicks are not treated as a cargo-loading gesture.
        if (player.isShiftKeyDown()) return false;

        Entity target = event.getTarget();
        if (!(target instanceof LivingEntity livingTarget)) return false;
        // Never load another player, a helicopter, or anything already riding something.
        if (livingTarget instanceof Player || livingTarget instanceof ThxEntityHelicopter || livingTarget.isPassenger()) return false;

        // Grows the target's own box by 6 blocks on every side; a helicopter counts if any part of
        // its box reaches into this area.
        AABB searchArea = livingTarget.getBoundingBox().inflate(CARGO_CAPTURE_RADIUS);
        List<ThxEntityHelicopter> nearby = livingTarget.level().getEntitiesOfClass(
                ThxEntityHelicopter.class, searchArea,
                heli -> {
                    // Unowned helicopters are open to anyone; owned ones only respond to their owner.
                    UUID owner = heli.getOwnerUUID();
                    if (owner != null && !player.getUUID().equals(owner)) return false;
                    // Checking capacity inside the filter keeps a full helicopter from hiding one
                    // with room.
                    return heli.canAddPassenger(livingTarget);
                }
        );

        // No suitable helicopter in range - leave the target alone.
        if (nearby.isEmpty()) return false;

        // Takes the first match in lookup order, not the nearest one.
        ThxEntityHelicopter heli = nearby.get(0);
        livingTarget.startRiding(heli);

        // Stop the mob's own pathfinding now that it rides the helicopter.
        if (livingTarget instanceof Mob livingMob) {
            livingMob.getNavigation().stop();
        }

        player.sendSystemMessage(Component.literal(livingTarget.getName().getString() + " loaded aboard!"));

        return true;
    }
}
