// Stand-in for Minecraft's AbstractTickableSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.*;

public abstract class AbstractTickableSoundInstance {
    public final SoundEvent event;
    protected float volume, pitch;
    protected double x, y, z;
    protected boolean looping;
    protected int delay;
    boolean stopped;
    protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source, RandomSource random) { this.event = event; }
    public abstract void tick();
    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
