package com.caldelin.thxhelicoptermod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Client only, since it uses Minecraft.getInstance. The map holds at most one entry per helicopter
 * id, and an entry stays after its sound ends until that id starts again.
 */
public class ThxHelicopterClientSounds {

    /**
     * Engine sounds currently started, keyed by helicopter entity id.
     */
    private static final Map<Integer, ThxHelicopterEngineSound> ACTIVE_ENGINE_SOUNDS = new HashMap<>();

    public static void startEngineSound(ThxEntityHelicopter helicopter) {
        ThxHelicopterEngineSound existing = ACTIVE_ENGINE_SOUNDS.get(helicopter.getId());
        if (existing != null) {
            // Stop the previous sound for this helicopter so two never play at once.
            existing.stopEngineSound();
        }

        ThxHelicopterEngineSound sound = new ThxHelicopterEngineSound(helicopter);
        // The new sound is stored before play, so the map always points at the latest sound
        // started for this helicopter.
        ACTIVE_ENGINE_SOUNDS.put(helicopter.getId(), sound);
        Minecraft.getInstance().getSoundManager().play(sound);
    }
}
