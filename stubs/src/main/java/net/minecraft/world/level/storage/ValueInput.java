// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueInput(ValueOutput saved) {
    private <T> T read(String key, Class<T> type, T fallback) {
        Object value = saved.values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public Optional<String> getString(String key) { return Optional.ofNullable(read(key, String.class, null)); }
    public String getStringOr(String key, String fallback) { return read(key, String.class, fallback); }
    public int getIntOr(String key, int fallback) { return read(key, Integer.class, fallback); }
    public float getFloatOr(String key, float fallback) { return read(key, Float.class, fallback); }
    public double getDoubleOr(String key, double fallback) { return read(key, Double.class, fallback); }
    public Set<String> keySet() { return saved.values.keySet(); }
    public Optional<ValueInput> child(String key) { return Optional.ofNullable(read(key, ValueOutput.class, null)).map(ValueInput::new); }
}
