// Stand-in for Minecraft's EntityDataSerializers: the synced value types.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Serializer<Boolean> BOOLEAN = new Serializer<>();
    public static final Serializer<Float> FLOAT = new Serializer<>();
    public static final Serializer<String> STRING = new Serializer<>();

    public static class Serializer<T> {
    }
}
