// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.io.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.*;

public class SoundManager {
    final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

    public void play(AbstractTickableSoundInstance sound) {
        Identifier event = sound.event.location(), file = null;
        ClassLoader loader = getClass().getClassLoader();
        InputStream in = loader.getResourceAsStream("assets/" + event.getNamespace() + "/sounds.json");
        if (in != null) try (var json = new Scanner(in, "UTF-8")) {
            String first = "\"" + Pattern.quote(event.getPath()) + "\"\\s*:\\s*\\{[^}]*?\"sounds\"\\s*:\\s*\\[\\s*\"([^\"]+)";
            if (json.findWithinHorizon(first, 0) != null) file = Identifier.parse(json.match().group(1));
        }
        boolean known = file != null && loader.getResource("assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg") != null;
        System.out.println((known ? "[sound] play " : "[sound] warning: unable to play unknown sound event ") + event);
        if (known) playing.add(sound);
    }

    public void tick() {
        for (var sound : List.copyOf(playing)) {
            if (!sound.isStopped()) sound.tick();
            if (sound.isStopped() && playing.remove(sound)) System.out.println("[sound] stop " + sound.event.location());
        }
    }
}
