// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.*;

public class Item {
    final int maxStackSize;
    public Item(Properties p) { maxStackSize = p.maxStackSize; }
    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext c) { return InteractionResult.PASS; }

    public static class Properties {
        int maxStackSize = 64;
        /**
         * Ignores the key, whereas Minecraft stores it as the item's id.
         */
        public Properties setId(net.minecraft.resources.ResourceKey<Item> k) { return this; }
        public Properties stacksTo(int n) { maxStackSize = n; return this; }
    }
}
