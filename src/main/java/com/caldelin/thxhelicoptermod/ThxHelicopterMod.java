/*
 * Mod entry point: the constructor attaches the item, entity and sound registers to the mod bus
 * group, registers the common config and then runs the static register hooks of the networking and
 * event classes, while the nested subscriber classes handle game events. The dismount handler
 * checks altitude hold and the helicopter's left-ledge search before measuring height above the
 * ground heightmap. Only when altitude hold is off does a permitted dismount also release
 * companion helicopters that were following the player.
 */
package com.caldelin.thxhelicoptermod;

import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ThxHelicopterMod.MODID)
public final class ThxHelicopterMod {
	public static final String MODID = "thxhelicoptermod";

	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Everything here runs once while the mod is being constructed, and each registration depends
	 * only on the context's mod bus group or on static state.
	 */
	public ThxHelicopterMod(FMLJavaModLoadingContext context) {
		BusGroup modBusGroup = context.getModBusGroup();
		FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);
		ModItems.ITEMS.register(modBusGroup);
		ModEntities.ENTITY_TYPES.register(modBusGroup);
		ModSounds.SOUNDS.register(modBusGroup);
		context.registerConfig(ModConfig.Type.COMMON, THXConfig.SPEC);
		ThxNetwork.register();
		ThxCargoEvents.register();
		ThxFleetCombatEvents.register();
		ThxCombatKillEvents.register();
		ThxWeaponEvents.register();
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		LOGGER.info("THX Helicopter Mod - common setup complete");
	}

	@Mod.EventBusSubscriber(modid = MODID)
	public static class ModEvents {
		// Highest altitude above ground at which a player may dismount.
		private static final double MAX_SAFE_DISMOUNT_HEIGHT = 5.0;

		@SubscribeEvent
		public static void registerAttributes(EntityAttributeCreationEvent event) {
			// The helicopter entity type is given the stock living-entity attribute set with no
			// changes, so it gets attributes such as health with their default values.
			event.put(ModEntities.HELICOPTER.get(), LivingEntity.createLivingAttributes().build());
		}

		// Passengers riding a helicopter are not affected by explosions.
		@SubscribeEvent
		public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
			// Removing riders from the affected list means the explosion neither damages nor
			// pushes them, but the helicopter itself stays in the list and is still hit.
			event.getAffectedEntities().removeIf(entity -> entity.getVehicle() instanceof ThxEntityHelicopter);
		}

		// Clearing the riding link on respawn is harmless if the player wasn't riding.
		@SubscribeEvent
		public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
			event.getEntity().stopRiding();
		}

		// Blocks players from dismounting while the helicopter is too high above the ground.
		@SubscribeEvent
		public static boolean onEntityMount(EntityMountEvent event) {
			if (!event.isDismounting()) return false;
			if (!(event.getEntityBeingMounted() instanceof ThxEntityHelicopter helicopter)) return false;
			// Only players are restricted; other entities dismount normally.
			if (!(event.getEntityMounting() instanceof Player player)) return false;
			if (player.isDeadOrDying()) {
				return false;
			}
			// The policy is only enforced server-side.
			if (helicopter.level().isClientSide()) {
				return false;
			}
			boolean altHoldActive = helicopter.isAltitudeHoldActive();
			Vec3 leftLedge = helicopter.findLeftLedgeCandidate();
			// With altitude hold on and a ledge to step onto, dismounting is allowed.
			if (altHoldActive && leftLedge != null) return false;
			Level level = helicopter.level();
			// The heightmap is sampled at the block column under the helicopter's centre. For
			// example, with groundY 64, a helicopter at Y 69.5 has altitude 5.5 and the dismount
			// is cancelled, while at Y 69.0 the altitude is exactly 5.0 and the dismount goes
			// through.
			int groundY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					Mth.floor(helicopter.getX()), Mth.floor(helicopter.getZ()));
			double altitude = helicopter.getY() - groundY;
			if (altitude > MAX_SAFE_DISMOUNT_HEIGHT) {
				player.sendSystemMessage(Component.literal("You're too high to dismount!"));
				return true; // cancel the event
			}
			// This point is reached with altitude hold active only when no left ledge was found
			// and the helicopter is low enough; in that case companions keep following.
			if (!altHoldActive) {
				deactivateAnyCompanionsFollowing(helicopter, player);
			}
			return false;
		}

		private static void deactivateAnyCompanionsFollowing(ThxEntityHelicopter dismountedHelicopter, Player player) {
			// Release nearby companion helicopters that were following this player.
			AABB searchArea = player.getBoundingBox().inflate(64.0);
			for (ThxEntityHelicopter candidate : dismountedHelicopter.level()
					.getEntitiesOfClass(ThxEntityHelicopter.class, searchArea)) {
				candidate.deactivateCompanionIfTargeting(player.getUUID());
			}
		}
	}

	@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) {
			// The renderer is bound only on the client distribution, because renderer classes do
			// not exist on a dedicated server.
			EntityRenderers.register(ModEntities.HELICOPTER.get(), ThxHelicopterRenderer::new);
		}
	}
}
