// Stand-in for Minecraft's Player, with its Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public abstract class Player extends LivingEntity {
    final String name;
    final Inventory inventory = new Inventory();
    public net.minecraft.world.inventory.ChestMenu containerMenu;
    int menus;

    protected Player(net.minecraft.world.level.Level l, String n) {
        super(EntityType.PLAYER, l);
        name = n;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public Component getName() { return Component.literal(name); }
    public void sendSystemMessage(Component m) { System.out.println("[chat " + name + "] " + m.getString()); }
    public boolean isLocalPlayer() { return false; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public Inventory getInventory() { return inventory; }
    /**
     * Ignores the hand, so the off hand also gives the selected stack, whereas Minecraft returns
     * the off-hand item for OFF_HAND.
     */
    public ItemStack getItemInHand(InteractionHand h) { return inventory.selected; }

    public void openMenu(SimpleMenuProvider p) {
        containerMenu = p.menuConstructor().createMenu(++menus, inventory, this);
        System.out.println("[screen " + name + "] " + p.title().getString() + " opened");
    }

    public static class Inventory { public ItemStack selected = ItemStack.EMPTY; }
}
