// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.*;

public class Inventory {
    public ItemStack selected = ItemStack.EMPTY;
}
