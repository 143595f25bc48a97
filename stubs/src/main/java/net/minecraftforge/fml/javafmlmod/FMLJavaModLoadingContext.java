// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.common.*;

public record FMLJavaModLoadingContext(String modId, net.minecraftforge.eventbus.api.bus.BusGroup getModBusGroup) {
    public void registerConfig(net.minecraftforge.fml.config.ModConfig.Type t, ForgeConfigSpec s) {
        ForgeConfigSpec.ConfigTracker.INSTANCE.register(modId + "-" + t.name().toLowerCase(Locale.ROOT) + ".toml", s, getModBusGroup);
    }
}
