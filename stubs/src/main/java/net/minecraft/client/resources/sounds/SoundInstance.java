// Stand-in for Minecraft's SoundInstance: a sound to play, its event, volume and pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public interface SoundInstance {
    Identifier getLocation();

    float getVolume();

    float getPitch();
}
