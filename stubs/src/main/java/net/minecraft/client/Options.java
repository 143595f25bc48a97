// Stand-in for Minecraft's Options: the game's key mappings and those mods registered.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping keyJump = new KeyMapping("key.jump", InputConstants.Type.KEYBOARD, 32, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyShift = new KeyMapping("key.sneak", InputConstants.Type.KEYBOARD, 340, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", InputConstants.Type.KEYBOARD, 69, KeyMapping.Category.INVENTORY);
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyJump, keyShift, keyAttack, keyUse, keyInventory));

    public KeyMapping find(String name) {
        for (KeyMapping mapping : keyMappings) if (mapping.getName().equals(name)) return mapping;
        return null;
    }
}
