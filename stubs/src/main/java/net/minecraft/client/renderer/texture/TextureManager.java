// Stand-in for Minecraft's TextureManager: textures by identifier; the dynamic ones can be written out as PNG files.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new LinkedHashMap<>();

    public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }
    public AbstractTexture getTexture(Identifier id) { return textures.get(id); }

    // Each dynamic texture's uploaded image, as dir/<identifier path with '/' as '_'>.png.
    public List<Path> writeDynamicTextures(Path dir) throws IOException {
        Files.createDirectories(dir);
        List<Path> written = new ArrayList<>();
        for (Map.Entry<Identifier, AbstractTexture> entry : textures.entrySet()) {
            if (entry.getValue() instanceof DynamicTexture texture) {
                Path file = dir.resolve(entry.getKey().getPath().replace('/', '_') + ".png");
                texture.uploaded.writeToFile(file);
                written.add(file);
            }
        }
        return written;
    }
}
