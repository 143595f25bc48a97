// Stand-in for Minecraft's ItemParticleOption.
package net.minecraft.core.particles;

public record ItemParticleOption(ParticleOptions type, net.minecraft.world.item.Item item) implements ParticleOptions {
}
