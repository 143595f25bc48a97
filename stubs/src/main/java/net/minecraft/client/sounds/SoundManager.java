// Stand-in for Minecraft's SoundManager: plays sounds that sounds.json resolves, ticks them.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    private static final ClassLoader LOADER = SoundManager.class.getClassLoader();
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        Identifier event = sound.getLocation();
        // The event's first sound, written as a string or as an object's "name".
        Matcher m = Pattern.compile("\"" + Pattern.quote(event.getPath()) + "\"\\s*:\\s*\\{[^}]*?\"sounds\"\\s*:\\s*\\[\\s*"
                + "(?:\\{[^}]*?\"name\"\\s*:\\s*)?\"([^\"]+)\"").matcher(read("assets/" + event.getNamespace() + "/sounds.json"));
        Identifier file = m.find() ? Identifier.parse(m.group(1)) : null;
        if (file == null || LOADER.getResource("assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg") == null) {
            System.out.println("[sound] warning: unable to play unknown sound event " + event);
            return;
        }
        playing.add(sound);
        System.out.println("[sound] play " + event);
    }

    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance tickable && !tickable.isStopped()) tickable.tick();
            if (!(sound instanceof TickableSoundInstance tickable) || tickable.isStopped()) {
                playing.remove(sound);
                System.out.println("[sound] stop " + sound.getLocation());
            }
        }
    }

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    private static String read(String resource) {
        try (InputStream in = LOADER.getResourceAsStream(resource)) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
