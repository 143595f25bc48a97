// Stand-in for Forge's IForgeRegistry: a named registry of entries by id, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class IForgeRegistry<T> {
    final Identifier name;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    IForgeRegistry(String name) {
        this.name = Identifier.parse(name);
    }

    // A second registration under an id (the mod loaded again in this JVM) replaces the first.
    public void register(Identifier id, T value) {
        entries.put(id, value);
    }

    public T getValue(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        for (Map.Entry<Identifier, T> e : entries.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    public Set<Identifier> getKeys() {
        return entries.keySet();
    }
}
