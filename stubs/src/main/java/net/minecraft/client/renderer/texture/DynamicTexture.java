// Stand-in for Minecraft's DynamicTexture.
package net.minecraft.client.renderer.texture;

import java.util.function.*;
import com.mojang.blaze3d.platform.*;

public class DynamicTexture {
    private final NativeImage pixels;
    public DynamicTexture(Supplier<String> label, int width, int height, boolean useCalloc) { pixels = new NativeImage(width, height, useCalloc); }
    public NativeImage getPixels() { return pixels; }
    public void upload() { }
}
