// Stand-in for Minecraft's ValueInput: reads what a ValueOutput saved.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(ValueOutput saved) {
        values = saved.values;
    }

    private <T> T read(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public Optional<String> getString(String key) { return Optional.ofNullable(read(key, String.class, null)); }
    public String getStringOr(String key, String fallback) { return read(key, String.class, fallback); }
    public int getIntOr(String key, int fallback) { return read(key, Integer.class, fallback); }
    public float getFloatOr(String key, float fallback) { return read(key, Float.class, fallback); }
    public double getDoubleOr(String key, double fallback) { return read(key, Double.class, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return read(key, Boolean.class, fallback); }
    public Set<String> keySet() { return values.keySet(); }

    public Optional<ValueInput> child(String key) {
        return Optional.ofNullable(read(key, ValueOutput.class, null)).map(ValueInput::new);
    }
}
