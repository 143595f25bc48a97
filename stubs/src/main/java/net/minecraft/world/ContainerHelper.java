// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import net.minecraftforge.registries.*;

public class ContainerHelper {
    public static void saveAllItems(ValueOutput out, List<ItemStack> items) {
        ValueOutput list = out.child("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) continue;
            ValueOutput entry = list.child(String.valueOf(slot));
            entry.putString("id", ForgeRegistries.ITEMS.getKey(items.get(slot).getItem()).toString());
            entry.putInt("count", items.get(slot).getCount());
        }
    }

    public static void loadAllItems(ValueInput in, List<ItemStack> items) {
        in.child("Items").ifPresent(list -> list.keySet().forEach(slot -> list.child(slot).ifPresent(entry -> items.set(Integer.parseInt(slot),
                new ItemStack(ForgeRegistries.ITEMS.getValue(Identifier.parse(entry.getStringOr("id", ""))), entry.getIntOr("count", 1))))));
    }
}
