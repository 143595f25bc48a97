// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.bus.*;

public record RegisterKeyMappingsEvent(Minecraft.Options options) {
    public static EventBus<RegisterKeyMappingsEvent> getBus(BusGroup g) { return g.bus(RegisterKeyMappingsEvent.class); }
    public void register(KeyMapping k) { options.keyMappings.add(k); }
}
