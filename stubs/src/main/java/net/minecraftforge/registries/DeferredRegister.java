// Stand-in for Forge's DeferredRegister: a mod's entries, added when their registry's event fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<Identifier, Runnable> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> object = new RegistryObject<>(Identifier.fromNamespaceAndPath(modid, name));
        Runnable entry = () -> {
            I value = factory.get();
            registry.register(object.getId(), value);
            object.set(value);
        };
        if (entries.putIfAbsent(object.getId(), entry) != null) throw new IllegalArgumentException("Duplicate registration " + name);
        return object;
    }

    public ResourceKey<T> key(String name) {
        return new ResourceKey<>(registry.name, Identifier.fromNamespaceAndPath(modid, name));
    }

    public void register(BusGroup group) {
        RegisterEvent.getBus(group).addListener(event -> {
            if (event.getRegistry() == registry) entries.values().forEach(Runnable::run);
        });
    }
}
