// Stand-in for Minecraft's DynamicTexture: an image drawn by code; upload() makes what is drawn current.
package net.minecraft.client.renderer.texture;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    private final NativeImage pixels;
    NativeImage uploaded;

    public DynamicTexture(Supplier<String> label, int width, int height, boolean useCalloc) {
        this(label, new NativeImage(width, height, useCalloc));
    }

    public DynamicTexture(Supplier<String> label, NativeImage pixels) {
        this.pixels = pixels;
        upload();
    }

    public NativeImage getPixels() { return pixels; }

    public void upload() {
        uploaded = new NativeImage(pixels.getWidth(), pixels.getHeight(), false);
        for (int y = 0; y < pixels.getHeight(); y++) {
            for (int x = 0; x < pixels.getWidth(); x++) uploaded.setPixel(x, y, pixels.getPixel(x, y));
        }
    }
}
