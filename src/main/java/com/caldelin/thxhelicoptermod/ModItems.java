/*
 * Registers the single helicopter_icon item, backed by ThxItemHelicopter, in the mod's namespace.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "thxhelicoptermod");

    /**
     * The properties carry the item's own registry key through setId, and stacksTo(1) limits each
     * stack to one item.
     */
    public static final RegistryObject<Item> HELICOPTER_ICON =
            ITEMS.register("helicopter_icon", () -> new ThxItemHelicopter(
                    new Item.Properties()
                            .setId(ITEMS.key("helicopter_icon"))
                            .stacksTo(1)
            ));
}
