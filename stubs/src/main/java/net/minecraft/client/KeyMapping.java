// Stand-in for Minecraft's KeyMapping: a press counts one click.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.minecraft.resources.*;

public class KeyMapping {
    private final String name;
    private final Category category;
    private boolean isDown;
    private int clickCount;
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { this.name = name; this.category = category; }
    public String getName() { return name; }
    public Category getCategory() { return category; }
    public boolean isDown() { return isDown; }
    public void setDown(boolean down) { if (down && !isDown) clickCount++; isDown = down; }

    public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
