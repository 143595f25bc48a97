// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    final Item item;
    int count;
    public ItemStack(Item i, int n) { item = i; count = i == null ? 0 : Math.min(n, i.maxStackSize); }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    /**
     * Ignores the player, whereas Minecraft skips the decrease for a player with infinite
     * materials, such as one in creative mode.
     */
    public void consume(int n, net.minecraft.world.entity.player.Player p) { count -= n; }
}
