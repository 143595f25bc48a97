// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.fml.config.*;

public record FMLJavaModLoadingContext(String modId, BusGroup getModBusGroup) {
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ForgeConfigSpec.ConfigTracker.INSTANCE.register(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", spec, getModBusGroup);
    }
}
