// Stand-in for Minecraft's AbstractTickableSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public abstract class AbstractTickableSoundInstance {
    public final SoundEvent event;
    /**
     * Both default to 0 here, while Minecraft starts volume and pitch at 1.
     */
    protected float volume, pitch;
    protected double x, y, z;
    protected boolean looping;
    protected int delay;
    boolean stopped;
    protected AbstractTickableSoundInstance(SoundEvent e, SoundSource s, net.minecraft.util.RandomSource r) { event = e; }
    public abstract void tick();
    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
