// Stand-in for Forge's ModConfigEvent.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.bus.*;

public class ModConfigEvent {
    public static EventBus<ModConfigEvent> getBus(BusGroup g) { return g.bus(ModConfigEvent.class); }
}
