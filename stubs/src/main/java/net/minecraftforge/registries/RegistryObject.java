// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

public final class RegistryObject<T> {
    T value;
    public T get() { return value; }
}
