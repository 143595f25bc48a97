// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

public record SynchedEntityData(Map<Integer, Object> values) {
    static int next;
    /**
     * Ids come from one global counter here, not per entity class as in Minecraft.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> c, EntityDataSerializer<T> s) { return new EntityDataAccessor<>(next++); }
    public <T> void set(EntityDataAccessor<T> a, T v) { get(a); values.put(a.id(), v); }
    public void assignValues(SynchedEntityData d) { values.putAll(d.values); }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> a) {
        if (!values.containsKey(a.id())) throw new IllegalArgumentException("Unknown data id " + a.id());
        return (T) values.get(a.id());
    }

    public static class Builder extends HashMap<Integer, Object> {
        public <T> Builder define(EntityDataAccessor<T> a, T v) { put(a.id(), v); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(this); }
    }
}
