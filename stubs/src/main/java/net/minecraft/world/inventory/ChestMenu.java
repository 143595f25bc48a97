// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public record ChestMenu(int containerId, SimpleContainer getContainer) {
    public static ChestMenu threeRows(int id, Player.Inventory inventory, SimpleContainer container) {
        if (container.getContainerSize() < 27) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected 27");
        return new ChestMenu(id, container);
    }
}
