// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
    final Map<String, Object> values = new LinkedHashMap<>();
    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public ValueOutput child(String key) { ValueOutput child = new ValueOutput(); values.put(key, child); return child; }
}
