// Stand-in for Forge's ForgeRegistries, with the registry type and the event that fills each.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.bus.*;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>("sound_event");

    public static class IForgeRegistry<T> extends LinkedHashMap<Identifier, T> {
        final Identifier name;
        IForgeRegistry(String name) { this.name = Identifier.parse(name); }
        public void register(Identifier id, T value) { put(id, value); }
        public T getValue(Identifier id) { return get(id); }
        public Set<Identifier> getKeys() { return keySet(); }
        public Identifier getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null); }
    }

    public record RegisterEvent(IForgeRegistry<?> registry) {
        public static EventBus<RegisterEvent> getBus(BusGroup group) { return group.bus(RegisterEvent.class); }
    }
}
