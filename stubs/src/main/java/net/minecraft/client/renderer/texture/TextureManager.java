// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.*;

public class TextureManager {
    private final Map<Identifier, DynamicTexture> textures = new LinkedHashMap<>();
    public void register(Identifier id, DynamicTexture texture) { textures.put(id, texture); }
    public DynamicTexture getTexture(Identifier id) { return textures.get(id); }

    public void writeAll(Path dir, PrintStream out) throws IOException {
        Files.createDirectories(dir);
        for (Identifier id : textures.keySet()) {
            Path file = dir.resolve(id.getPath().replace('/', '_') + ".png");
            textures.get(id).getPixels().writeToFile(file);
            out.println("texture " + file);
        }
    }
}
