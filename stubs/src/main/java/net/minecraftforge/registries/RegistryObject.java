// Stand-in for Forge's RegistryObject: holds its entry once the registry event filled it.
package net.minecraftforge.registries;

import net.minecraft.resources.Identifier;

public final class RegistryObject<T> {
    private final Identifier id;
    private T value;

    RegistryObject(Identifier id) {
        this.id = id;
    }

    void set(T value) {
        this.value = value;
    }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present yet: " + id);
        return value;
    }

    public Identifier getId() {
        return id;
    }
}
