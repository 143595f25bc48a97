// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SMOKE = new SimpleParticleType();
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType();
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>();
}
