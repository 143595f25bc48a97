/*
 * Registers the helicopter engine sound event that ThxHelicopterEngineSound plays.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "thxhelicoptermod");

    /**
     * The identifier repeats the registered name, so the event's location is
     * thxhelicoptermod:helicopter.engine. Being variable-range, its audible distance scales with
     * the volume it is played at.
     */
    public static final RegistryObject<SoundEvent> HELICOPTER_ENGINE =
            SOUNDS.register("helicopter.engine", () ->
                    SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("thxhelicoptermod", "helicopter.engine")));
}
