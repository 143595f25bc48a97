// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public class TextureManager extends java.util.LinkedHashMap<Identifier, DynamicTexture> {
    public void register(Identifier i, DynamicTexture t) { put(i, t); }
    /**
     * Unknown ids give null here; Minecraft loads a texture for them.
     */
    public DynamicTexture getTexture(Identifier i) { return get(i); }
}
