// Stand-in for Forge's CancellableEventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.function.*;

public class CancellableEventBus<T> extends EventBus<T> {
    public static <T> CancellableEventBus<T> create(BusGroup group, Class<T> type) { return new CancellableEventBus<>(); }
    public void addListener(Predicate<T> listener) { listeners.add(listener); }
}
