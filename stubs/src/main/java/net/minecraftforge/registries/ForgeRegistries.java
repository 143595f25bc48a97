// Stand-in for Forge's ForgeRegistries, with the registry type and the event that fills each.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.*;

/**
 * Each registry is a plain insertion-ordered map, unlike Forge's interface, and getKey finds a
 * value by identity scan.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();

    public static class IForgeRegistry<T> extends LinkedHashMap<Identifier, T> {
        public void register(Identifier i, T v) { put(i, v); }
        public T getValue(Identifier i) { return get(i); }
        public Set<Identifier> getKeys() { return keySet(); }
        public Identifier getKey(T v) { return keySet().stream().filter(i -> get(i) == v).findFirst().orElse(null); }
    }

    public record RegisterEvent(IForgeRegistry<?> registry) {
        public static EventBus<RegisterEvent> getBus(BusGroup g) { return g.bus(RegisterEvent.class); }
    }
}
