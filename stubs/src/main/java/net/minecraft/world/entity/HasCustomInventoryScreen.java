// Stand-in for Minecraft's HasCustomInventoryScreen.
package net.minecraft.world.entity;

public interface HasCustomInventoryScreen {
    void openCustomInventoryScreen(net.minecraft.world.entity.player.Player player);
}
