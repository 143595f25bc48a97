/*
 * Defines three config options through a ForgeConfigSpec and copies their values into public
 * static fields whenever the mod config loads or reloads. Other code reads those plain fields
 * instead of the config values.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "thxhelicoptermod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class THXConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue ENABLE_LOGGING = BUILDER
            .comment("Enable debug logging")
            .define("enable_logging", false);

    private static final ForgeConfigSpec.IntValue ROTOR_SPEED_PERCENT = BUILDER
            .comment("Rotor speed percentage")
            .defineInRange("rotor_speed_percent", 70, 0, 100);

    private static final ForgeConfigSpec.DoubleValue MISSILE_BLAST_POWER = BUILDER
            .comment("Missile explosion power. For reference, vanilla TNT is 4.0. "
                    + "Lower this to reduce how much terrain a missile can destroy "
                    + "(e.g. for servers that don't want players wiping out bases in seconds), "
                    + "raise it for bigger explosions. Default is roughly 3x TNT.")
            .defineInRange("missile_blast_power", 12.0, 1.0, 50.0);

    /**
     * The spec is built after every define call because static fields initialise top to bottom. An
     * option defined after build() would not be part of the spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These fields hold Java defaults (false, 0, 0.0) until onLoad first runs, not the config
     * defaults of 70 and 12.0.
     */
    public static boolean enableLogging;
    public static int rotorSpeedPercent;
    public static double missileBlastPower;

    /**
     * onLoad only copies the values. Their bounds, such as 0 to 100 for rotor speed, come from the
     * spec's ranges.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        enableLogging = ENABLE_LOGGING.get();
        rotorSpeedPercent = ROTOR_SPEED_PERCENT.get();
        missileBlastPower = MISSILE_BLAST_POWER.get();
    }
}
