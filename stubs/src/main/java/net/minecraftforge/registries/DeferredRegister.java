// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.registries.ForgeRegistries.*;

public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid, new ArrayList<>()); }
    public ResourceKey<T> key(String name) { return new ResourceKey<>(registry.name, Identifier.fromNamespaceAndPath(modid, name)); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        var object = new RegistryObject<I>();
        entries.add(() -> registry.register(Identifier.fromNamespaceAndPath(modid, name), object.value = factory.get()));
        return object;
    }

    public void register(BusGroup group) {
        RegisterEvent.getBus(group).addListener(e -> { if (e.registry() == registry) entries.forEach(Runnable::run); });
    }
}
