// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueInput(ValueOutput saved) {
    <T> T read(String k, Class<T> c, T f) { var v = saved.values.get(k); return c.isInstance(v) ? c.cast(v) : f; }
    public Optional<String> getString(String k) { return Optional.ofNullable(read(k, String.class, null)); }
    public String getStringOr(String k, String f) { return read(k, String.class, f); }
    public int getIntOr(String k, int f) { return read(k, Integer.class, f); }
    public float getFloatOr(String k, float f) { return read(k, Float.class, f); }
    public Set<String> keySet() { return saved.values.keySet(); }
    public Optional<ValueInput> child(String k) { return Optional.ofNullable(read(k, ValueOutput.class, null)).map(ValueInput::new); }
}
