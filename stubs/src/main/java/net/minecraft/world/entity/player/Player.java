// Stand-in for Minecraft's Player, with its Inventory.
package net.minecraft.world.entity.player;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public ChestMenu containerMenu;
    private int menuCounter;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override public Component getName() { return Component.literal(name); }
    public void sendSystemMessage(Component message) { System.out.println("[chat " + name + "] " + message.getString()); }
    public boolean isLocalPlayer() { return false; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.selected; }

    public void openMenu(SimpleMenuProvider provider) {
        containerMenu = provider.menuConstructor().createMenu(++menuCounter, inventory, this);
        System.out.println("[screen " + name + "] " + provider.title().getString() + " opened");
    }

    public static class Inventory { public ItemStack selected = ItemStack.EMPTY; }
}
