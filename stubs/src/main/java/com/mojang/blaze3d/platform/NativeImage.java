// Stand-in for Mojang's NativeImage.
package com.mojang.blaze3d.platform;

/**
 * Held in an AWT image here, unlike Mojang's, which uses native memory.
 */
public class NativeImage extends java.awt.image.BufferedImage {
    public NativeImage(int w, int h) { super(w, h, TYPE_INT_ARGB); }
    public void setPixel(int x, int y, int argb) { setRGB(x, y, argb); }
}
