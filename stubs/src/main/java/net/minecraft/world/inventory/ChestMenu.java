// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;

public record ChestMenu(SimpleContainer getContainer) {
    /**
     * Ignores the id and inventory, unlike Minecraft, which builds the player's slots from them.
     */
    public static ChestMenu threeRows(int i, net.minecraft.world.entity.player.Player.Inventory v, SimpleContainer c) { return new ChestMenu(c); }
}
