package com.caldelin.thxhelicoptermod;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.slf4j.Logger;

// Weapon input. Left click on empty air fires a rocket, right click on empty
// air fires a missile, while the player is riding a helicopter.
public class ThxWeaponEvents {

    private static final Logger LOGGER = LogUtils.getLogger();

    public static void register() {
        PlayerInteractEvent.LeftClickEmpty.BUS.addListener(ThxWeaponEvents::onLeftClickEmpty);
        PlayerInteractEvent.RightClickEmpty.BUS.addListener(ThxWeaponEvents::onRightClickEmpty);
    }

    private static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        LOGGER.info("THX DEBUG: LeftClickEmpty fired for {}", player.getName().getString());
        player.sendSystemMessage(Component.literal("left click empty fired"));

        // Only the client sends the fire packet to the server.
        if (player.level().isClientSide() && player.getVehicle() instanceof ThxEntityHelicopter) {
            ThxNetwork.sendFireRocket();
        }
    }

    private static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        Player player = event.getEntity();
        LOGGER.info("THX DEBUG: RightClickEmpty fired for {}", player.getName().getString());
        player.sendSystemMessage(Component.literal("right click empty fired"));

        if (player.level().isClientSide() && player.getVehicle() instanceof ThxEntityHelicopter) {
            ThxNetwork.sendFireMissile();
        }
    }
}
