// Stand-in for Minecraft's ResourceKey: an entry's id and its registry's.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {}
