// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.bus.*;

public record RegisterKeyMappingsEvent(Minecraft.Options options) {
    public static EventBus<RegisterKeyMappingsEvent> getBus(BusGroup group) { return group.bus(RegisterKeyMappingsEvent.class); }
    public void register(KeyMapping mapping) { options.keyMappings.add(mapping); }
}
