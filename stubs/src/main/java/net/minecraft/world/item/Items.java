// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Only these two vanilla items exist here.
 */
public class Items {
    public static final Item SNOWBALL = register("snowball", 16);
    public static final Item DIAMOND = register("diamond", 64);
    static Item register(String n, int s) { var i = new Item(new Item.Properties().stacksTo(s)); ForgeRegistries.ITEMS.register(Identifier.parse(n), i); return i; }
}
