// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public final class RegistryObject<T> {
    final Identifier id;
    T value;

    RegistryObject(Identifier id) { this.id = id; }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present yet: " + id);
        return value;
    }
}
