// Stand-in for Minecraft's Inventory: the player's selected hotbar stack.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public ItemStack selected = ItemStack.EMPTY;
}
