// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions SMOKE = new ParticleOptions() { };
    public static final ParticleOptions LARGE_SMOKE = new ParticleOptions() { };
    /**
     * A plain option here; Minecraft's ITEM is a particle type.
     */
    public static final ParticleOptions ITEM = new ParticleOptions() { };
}
