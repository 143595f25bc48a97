// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;

public record SimpleMenuProvider(MenuConstructor menuConstructor, net.minecraft.network.chat.Component title) {
    public interface MenuConstructor { net.minecraft.world.inventory.ChestMenu createMenu(int i, Player.Inventory v, Player p); }
}
