// Stand-in for Forge's CancellableEventBus.
package net.minecraftforge.eventbus.api.bus;

public class CancellableEventBus<T> extends EventBus<T> {
    public static <T> CancellableEventBus<T> create(BusGroup g, Class<T> t) { return new CancellableEventBus<>(); }
    public void addListener(java.util.function.Predicate<T> l) { listeners.add(l); }
}
