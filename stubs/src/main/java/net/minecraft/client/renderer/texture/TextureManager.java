// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public class TextureManager extends java.util.LinkedHashMap<Identifier, DynamicTexture> {
    public void register(Identifier id, DynamicTexture t) { put(id, t); }
    public DynamicTexture getTexture(Identifier id) { return get(id); }
}
