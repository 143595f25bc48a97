// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.world.item.*;

public record ItemContainerContents(List<ItemStack> items) {
    public static ItemContainerContents fromItems(List<ItemStack> items) { return new ItemContainerContents(items.stream().map(ItemStack::copy).toList()); }

    public void copyInto(List<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
}
