// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.sounds.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public final Options options = new Options();
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    /** The game's key mappings and those mods registered. */
    public static class Options {
        public final KeyMapping keyJump = key("key.jump", "movement");
        public final KeyMapping keyAttack = key("key.attack", "gameplay");
        public final KeyMapping keyUse = key("key.use", "gameplay");
        public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyJump, keyAttack, keyUse));

        private static KeyMapping key(String name, String category) {
            return new KeyMapping(name, InputConstants.Type.KEYBOARD, 0, KeyMapping.Category.register(net.minecraft.resources.Identifier.parse(category)));
        }

        public KeyMapping find(String name) { return keyMappings.stream().filter(k -> k.getName().equals(name)).findFirst().orElse(null); }
    }
}
