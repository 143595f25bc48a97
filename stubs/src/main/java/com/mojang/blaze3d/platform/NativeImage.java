// Stand-in for Mojang's NativeImage.
package com.mojang.blaze3d.platform;

import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import javax.imageio.*;

public class NativeImage extends BufferedImage {
    public NativeImage(int width, int height, boolean useCalloc) { super(width, height, TYPE_INT_ARGB); }
    public void setPixel(int x, int y, int argb) { setRGB(x, y, argb); }
    public void writeToFile(Path path) throws IOException { ImageIO.write(this, "png", path.toFile()); }
}
