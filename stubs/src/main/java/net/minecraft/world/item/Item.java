// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;

public class Item {
    final int maxStackSize;
    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties {
        int maxStackSize = 64;
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
    }
}
