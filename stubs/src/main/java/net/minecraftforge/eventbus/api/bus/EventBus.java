// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.function.*;

public class EventBus<T> {
    final List<Predicate<T>> listeners = new ArrayList<>();
    /**
     * Ignores the group, unlike Forge, which adds the bus to it.
     */
    public static <T> EventBus<T> create(BusGroup g, Class<T> t) { return new EventBus<>(); }
    public void addListener(Consumer<T> l) { listeners.add(e -> { l.accept(e); return false; }); }
    public boolean post(T e) { return List.copyOf(listeners).stream().anyMatch(l -> l.test(e)); }
}
