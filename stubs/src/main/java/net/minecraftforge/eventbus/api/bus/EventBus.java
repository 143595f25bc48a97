// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.function.*;

public class EventBus<T> {
    protected final List<Predicate<T>> listeners = new ArrayList<>();
    public static <T> EventBus<T> create(BusGroup group, Class<T> type) { return new EventBus<>(); }
    public void addListener(Consumer<T> listener) { listeners.add(e -> { listener.accept(e); return false; }); }

    public boolean post(T event) {
        for (Predicate<T> listener : List.copyOf(listeners)) if (listener.test(event)) return true;
        return false;
    }
}
