// Stand-in for Minecraft's Items: the vanilla items the game uses here, registered by id.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item SNOWBALL = register("snowball", 16);
    public static final Item DIAMOND = register("diamond", 64);

    private static Item register(String name, int stack) {
        Identifier id = Identifier.parse(name);
        Item item = new Item(new Item.Properties().setId(new ResourceKey<>(Identifier.parse("item"), id)).stacksTo(stack));
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }
}
