// Stand-in for Minecraft's DynamicTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.*;

public record DynamicTexture(NativeImage getPixels) {
    public DynamicTexture(java.util.function.Supplier<String> label, int w, int h, boolean calloc) { this(new NativeImage(w, h)); }
    public void upload() { }
}
