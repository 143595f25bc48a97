// Stand-in for Minecraft's KeyMapping: a press counts one click.
package net.minecraft.client;

import net.minecraft.resources.*;

public class KeyMapping {
    final String name;
    final Category category;
    public final int key;
    boolean down;
    int clicks;
    /**
     * The input type argument is ignored and not stored.
     */
    public KeyMapping(String n, com.mojang.blaze3d.platform.InputConstants.Type t, int k, Category c) { name = n; key = k; category = c; }
    public String getName() { return name; }
    public Category getCategory() { return category; }
    public boolean isDown() { return down; }
    public void setDown(boolean d) { if (d && !down) clicks++; down = d; }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    public record Category(Identifier id) { public static Category register(Identifier i) { return new Category(i); } }
}
