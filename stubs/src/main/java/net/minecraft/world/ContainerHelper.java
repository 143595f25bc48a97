// Stand-in for Minecraft's ContainerHelper: saves and loads slot contents by item id.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerHelper {
    public static void saveAllItems(ValueOutput out, NonNullList<ItemStack> items) {
        ValueOutput list = out.child("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (stack.isEmpty()) continue;
            ValueOutput entry = list.child(String.valueOf(slot));
            entry.putString("id", ForgeRegistries.ITEMS.getKey(stack.getItem()).toString());
            entry.putInt("count", stack.getCount());
        }
    }

    public static void loadAllItems(ValueInput in, NonNullList<ItemStack> items) {
        in.child("Items").ifPresent(list -> {
            for (String slot : list.keySet()) {
                ValueInput entry = list.child(slot).orElseThrow();
                items.set(Integer.parseInt(slot), new ItemStack(
                        ForgeRegistries.ITEMS.getValue(Identifier.parse(entry.getStringOr("id", ""))), entry.getIntOr("count", 1)));
            }
        });
    }
}
