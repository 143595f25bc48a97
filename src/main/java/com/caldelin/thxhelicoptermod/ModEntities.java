/*
 * Declares the three entity types the mod spawns, a helicopter and two projectiles (rocket and
 * missile), through one deferred register. Each type is built only when the entity registry is
 * populated.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thxhelicoptermod");

    /**
     * The hitbox is 2.2 blocks wide and 2.3 tall, and clients track it from up to 13 chunks away,
     * much farther than the projectiles.
     */
    public static final RegistryObject<EntityType<ThxEntityHelicopter>> HELICOPTER =
            ENTITY_TYPES.register("helicopter",
                    () -> EntityType.Builder.of(ThxEntityHelicopter::new, MobCategory.MISC)
                            .sized(2.2f, 2.3f)
                            .clientTrackingRange(13)
                            .build(ENTITY_TYPES.key("helicopter")));

    /**
     * Both projectiles use a slim 0.3-wide box and a 4-chunk tracking range. updateInterval(20)
     * sends tracking updates every 20 ticks, about once a second; the missile differs only in
     * being 1.5 tall instead of 1.1.
     */
    public static final RegistryObject<EntityType<ThxRocketEntity>> ROCKET =
            ENTITY_TYPES.register("rocket",
                    () -> EntityType.Builder.<ThxRocketEntity>of(ThxRocketEntity::new, MobCategory.MISC)
                            .sized(0.3f, 1.1f)
                            .clientTrackingRange(4)
                            .updateInterval(20)
                            .build(ENTITY_TYPES.key("rocket")));

    public static final RegistryObject<EntityType<ThxMissileEntity>> MISSILE =
            ENTITY_TYPES.register("missile",
                    () -> EntityType.Builder.<ThxMissileEntity>of(ThxMissileEntity::new, MobCategory.MISC)
                            .sized(0.3f, 1.5f)
                            .clientTrackingRange(4)
                            .updateInterval(20)
                            .build(ENTITY_TYPES.key("missile")));
}
