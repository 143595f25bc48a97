// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer {
    final List<ItemStack> items;
    public SimpleContainer(int n) { items = Arrays.asList(Collections.nCopies(n, ItemStack.EMPTY).toArray(new ItemStack[0])); }
    public List<ItemStack> getItems() { return items; }
    /**
     * Out-of-range slots throw here; Minecraft gives an empty stack.
     */
    public ItemStack getItem(int i) { return items.get(i); }
}
