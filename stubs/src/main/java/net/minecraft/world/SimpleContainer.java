// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer {
    private final List<ItemStack> items;
    public SimpleContainer(int size) { items = Arrays.asList(Collections.nCopies(size, ItemStack.EMPTY).toArray(new ItemStack[0])); }
    public List<ItemStack> getItems() { return items; }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
}
