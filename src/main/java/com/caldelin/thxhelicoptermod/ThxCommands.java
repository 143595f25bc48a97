/*
 * Adds the /thxhelicoptermod findme command, which finds the caller's nearest owned helicopter
 * among loaded entities and sends it toward them. The player's own dimension is searched first.
 * Failing that, the first other dimension that holds one has its nearest helicopter rebuilt above
 * the player. activateAndAnnounce then starts find-me mode and returns 1 on success or 0 on
 * failure.
 */
package com.caldelin.thxhelicoptermod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thxhelicoptermod")
public class ThxCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.literal("thxhelicoptermod")
                .then(Commands.literal("findme")
                        .executes(ThxCommands::executeFindMe)
                )
        );
    }

    /**
     * getPlayerOrException throws a CommandSyntaxException when the command comes from a
     * non-player source such as the console, which ends the command there.
     */
    private static int executeFindMe(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        ServerLevel ownLevel = player.level();

        // Fast path: an owned helicopter is loaded in the player's own dimension.
        ThxEntityHelicopter sameLevelMatch = findNearestOwned(ownLevel, player);
        if (sameLevelMatch != null) {
            // The reported distance is the square root of the squared distance, so a squared
            // distance of 100 becomes 10 blocks.
            return activateAndAnnounce(sameLevelMatch, player, Math.sqrt(sameLevelMatch.distanceToSqr(player)));
        }

        // Otherwise, look for one in any other loaded dimension and bring it over to the player.
        for (ServerLevel otherLevel : ownLevel.getServer().getAllLevels()) {
            // The player's own dimension was already searched above. Other dimensions are visited
            // in getAllLevels order, and the first one with a match wins, even if a later one
            // holds a helicopter that is closer by coordinates.
            if (otherLevel == ownLevel) continue;
            ThxEntityHelicopter otherLevelMatch = findNearestOwned(otherLevel, player);
            if (otherLevelMatch != null) {
                ThxEntityHelicopter relocated = relocateToPlayerDimension(otherLevelMatch, ownLevel, player);
                // A distance of 0 is reported because the rebuilt helicopter now sits just above
                // the player.
                return activateAndAnnounce(relocated, player, 0.0);
            }
        }

        player.sendSystemMessage(Component.literal("No helicopter of yours could be found in a loaded chunk."));
        return 0;
    }

    private static ThxEntityHelicopter findNearestOwned(ServerLevel level, ServerPlayer player) {
        // The box spans the full horizontal world limits and the dimension's height range, so
        // every loaded helicopter in the level is a candidate.
        AABB worldSearchArea = new AABB(
                -30_000_000, level.getMinY(), -30_000_000,
                 30_000_000, level.getMaxY(),  30_000_000
        );

        // Helicopters without an owner never match, because equals with a null UUID is false.
        List<ThxEntityHelicopter> owned = level.getEntitiesOfClass(
                ThxEntityHelicopter.class, worldSearchArea,
                heli -> player.getUUID().equals(heli.getOwnerUUID())
        );

        ThxEntityHelicopter nearest = null;
        double nearestDistanceSq = Double.MAX_VALUE;
        for (ThxEntityHelicopter candidate : owned) {
            double distanceSq = candidate.distanceToSqr(player);
            // The strict comparison keeps the first of equally distant candidates. With candidates
            // at squared distances 400 and then 100, the second one is returned.
            if (distanceSq < nearestDistanceSq) {
                nearestDistanceSq = distanceSq;
                nearest = candidate;
            }
        }
        // Returns null when no owned helicopter is loaded in this level.
        return nearest;
    }

    private static ThxEntityHelicopter relocateToPlayerDimension(ThxEntityHelicopter old, ServerLevel destination, ServerPlayer player) {
        // Inventory, owner, name and tail number are read before discard, because the old entity
        // is removed from its level by that call.
        ItemContainerContents savedContents = old.getInventoryContents();
        UUID ownerUUID = old.getOwnerUUID();
        Component customName = old.getCustomName();
        String tailNumber = old.getTailNumber();

        old.discard();

        ThxEntityHelicopter fresh = new ThxEntityHelicopter(ModEntities.HELICOPTER.get(), destination);
        // The copy appears 5 blocks above the player, facing the same way they face.
        fresh.setPos(player.getX(), player.getY() + 5.0, player.getZ());
        fresh.setYRot(player.getYRot());
        fresh.setOwnerUUID(ownerUUID);
        if (customName != null) {
            fresh.setCustomName(customName);
        }
        fresh.restoreInventory(savedContents);
        // Keep the tail number across the rebuild.
        fresh.setTailNumber(tailNumber);

        destination.addFreshEntity(fresh);
        return fresh;
    }

    private static int activateAndAnnounce(ThxEntityHelicopter helicopter, ServerPlayer player, double distance) {
        // activateFindMe signals success with null and failure with a message, which is passed to
        // the player unchanged.
        String failureReason = helicopter.activateFindMe(player);
        if (failureReason != null) {
            player.sendSystemMessage(Component.literal(failureReason));
            return 0;
        }
        // The cast truncates, so a distance of 12.9 blocks is announced as 12.
        int blocksAway = (int) distance;
        player.sendSystemMessage(Component.literal("I'm on my way, " + blocksAway + " blocks!"));
        return 1;
    }
}
