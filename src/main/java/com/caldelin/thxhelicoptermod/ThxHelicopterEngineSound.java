package com.caldelin.thxhelicoptermod;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * A tickable sound: the sound manager calls tick on every client tick while it plays, and drops it
 * once it is stopped.
 */
public class ThxHelicopterEngineSound extends AbstractTickableSoundInstance {

    // The sound is emitted this far above the helicopter's position, roughly at the rotor.
    private static final double ROTOR_SOUND_HEIGHT_OFFSET = 1.8;

    private final ThxEntityHelicopter helicopter;
    private boolean finished = false;

    public ThxHelicopterEngineSound(ThxEntityHelicopter helicopter) {
        super(ModSounds.HELICOPTER_ENGINE.get(), SoundSource.NEUTRAL, RandomSource.create());
        this.helicopter = helicopter;
        // Looping with no delay, so it plays until tick or stopEngineSound stops it. It starts
        // quiet until the first tick sets the real volume.
        this.looping = true;
        this.delay = 0;
        this.volume = 0.05F;
        this.pitch = 0.7F;
        this.x = helicopter.getX();
        this.y = helicopter.getY() + ROTOR_SOUND_HEIGHT_OFFSET;
        this.z = helicopter.getZ();
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Stops the sound immediately.
     */
    public void stopEngineSound() {
        stop();
        finished = true;
    }

    @Override
    public void tick() {
        // A dead or removed helicopter ends the sound at once, before its position is read.
        if (!helicopter.isAlive()) {
            finished = true;
            stop();
            return;
        }

        // Follow the helicopter.
        this.x = helicopter.getX();
        this.y = helicopter.getY() + ROTOR_SOUND_HEIGHT_OFFSET;
        this.z = helicopter.getZ();

        // The engine keeps running while carrying passengers or in any autonomous mode.
        boolean onMission = !helicopter.getPassengers().isEmpty()
                || helicopter.isAutoHovering()
                || helicopter.isCompanionModeActive()
                || helicopter.isCombatModeActive()
                || helicopter.isFindMeModeActive();
        // Clamped so a ratio outside 0..1 cannot push volume or pitch past their intended ranges.
        float rotorRatio = Mth.clamp(helicopter.getRotorSpeedRatio(), 0f, 1f);
        // Stop once nothing keeps the engine running and the rotor has spun down.
        if (!onMission && rotorRatio < 0.5f) {
            finished = true;
            stop();
            return;
        }

        // Volume is 24 times the ratio, with a floor of 1.2: 12 at half speed and 24 at full.
        // Above 1 it mainly widens how far the variable-range event is heard. Pitch runs from 0.7
        // to 1.0, e.g. 0.85 at half.
        this.volume = 24.0F * Math.max(0.05F, rotorRatio);
        this.pitch = 0.7F + rotorRatio * 0.3F;
    }
}
