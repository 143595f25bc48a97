// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
    final Map<String, Object> values = new LinkedHashMap<>();
    public void putString(String k, String v) { values.put(k, v); }
    public void putInt(String k, int v) { values.put(k, v); }
    public void putFloat(String k, float v) { values.put(k, v); }
    public ValueOutput child(String k) { var c = new ValueOutput(); values.put(k, c); return c; }
}
