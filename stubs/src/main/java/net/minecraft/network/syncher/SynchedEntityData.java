// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.*;

public record SynchedEntityData(Map<Integer, Object> values) {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(NEXT_ID.getAndIncrement()); }
    public <T> void set(EntityDataAccessor<T> accessor, T value) { get(accessor); values.put(accessor.id(), value); }
    public void assignValues(SynchedEntityData from) { values.putAll(from.values); }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) throw new IllegalArgumentException("Unknown data id " + accessor.id());
        return (T) values.get(accessor.id());
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) { values.put(accessor.id(), value); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
