// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Items {
    public static final Item SNOWBALL = register("snowball", 16);
    public static final Item DIAMOND = register("diamond", 64);

    private static Item register(String name, int stack) {
        Item item = new Item(new Item.Properties().stacksTo(stack));
        ForgeRegistries.ITEMS.register(Identifier.parse(name), item);
        return item;
    }
}
