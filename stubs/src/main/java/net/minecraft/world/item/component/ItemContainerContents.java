// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.world.item.*;

public record ItemContainerContents(List<ItemStack> items) {
    public static ItemContainerContents fromItems(List<ItemStack> l) { return new ItemContainerContents(l.stream().map(ItemStack::copy).toList()); }

    public void copyInto(List<ItemStack> t) {
        for (int i = 0; i < t.size(); i++) t.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
}
