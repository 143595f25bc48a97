// Stand-in for Minecraft's DynamicTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.*;

public record DynamicTexture(NativeImage getPixels) {
    public DynamicTexture(java.util.function.Supplier<String> l, int w, int h, boolean c) { this(new NativeImage(w, h)); }
    /**
     * Empty here, unlike Minecraft, which uploads to the GPU.
     */
    public void upload() { }
}
