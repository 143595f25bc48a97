// Stand-in for Minecraft's Minecraft, with its Options and SoundManager.
package net.minecraft.client;

import java.io.*;
import java.util.*;
import com.mojang.blaze3d.platform.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public final Options options = new Options();
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final EntityRendererProvider.EntityRenderDispatcher entityRenderDispatcher = new EntityRendererProvider.EntityRenderDispatcher();
    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public EntityRendererProvider.EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public static class Options {
        public final KeyMapping keyJump = key("key.jump", "movement"), keyAttack = key("key.attack", "gameplay"), keyUse = key("key.use", "gameplay");
        /**
         * Only three key mappings are kept, in a list, where Minecraft's Options holds many more
         * in an array.
         */
        public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyJump, keyAttack, keyUse));
        private static KeyMapping key(String name, String category) { return new KeyMapping(name, InputConstants.Type.KEYBOARD, 0, KeyMapping.Category.register(Identifier.parse(category))); }
        public KeyMapping find(String name) { return keyMappings.stream().filter(k -> k.getName().equals(name)).findFirst().orElse(null); }
    }

    public static class SoundManager {
        final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

        /** Plays only an event that the namespace's sounds.json declares. */
        public void play(AbstractTickableSoundInstance sound) {
            Identifier event = sound.event.location();
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + event.getNamespace() + "/sounds.json")) {
                // The check is a plain text search, so the event's path quoted anywhere in
                // sounds.json counts as declared, not only as an event key.
                boolean known = in != null && new String(in.readAllBytes()).contains("\"" + event.getPath() + "\"");
                System.out.println((known ? "[sound] play " : "[sound] warning: unable to play unknown sound event ") + event);
                if (known) playing.add(sound);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void tick() {
            for (var sound : List.copyOf(playing)) {
                if (!sound.isStopped()) sound.tick();
                if (sound.isStopped() && playing.remove(sound)) System.out.println("[sound] stop " + sound.event.location());
            }
        }
    }
}
