// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.registries.ForgeRegistries.*;

/**
 * Suppliers run only when a RegisterEvent for this registry is posted; until then objects hold
 * null.
 */
public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> r, String m) { return new DeferredRegister<>(r, m, new ArrayList<>()); }
    public ResourceKey<T> key(String n) { return new ResourceKey<>(Identifier.fromNamespaceAndPath(modid, n)); }

    public <I extends T> RegistryObject<I> register(String n, Supplier<? extends I> f) {
        var o = new RegistryObject<I>();
        entries.add(() -> registry.register(Identifier.fromNamespaceAndPath(modid, n), o.value = f.get()));
        return o;
    }

    public void register(BusGroup g) { RegisterEvent.getBus(g).addListener(e -> { if (e.registry() == registry) entries.forEach(Runnable::run); }); }
}
