// Stand-in for Forge's BusGroup.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;

public class BusGroup {
    public static final BusGroup DEFAULT = new BusGroup();
    final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> EventBus<T> bus(Class<T> t) { return (EventBus<T>) buses.computeIfAbsent(t, k -> new EventBus<>()); }
}
