// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import net.minecraftforge.registries.*;

public class ContainerHelper {
    public static void saveAllItems(ValueOutput o, List<ItemStack> items) {
        var l = o.child("Items");
        for (int i = 0; i < items.size(); i++) {
            var s = items.get(i);
            if (s.isEmpty()) continue;
            var e = l.child("" + i);
            e.putString("id", ForgeRegistries.ITEMS.getKey(s.getItem()).toString());
            e.putInt("count", s.getCount());
        }
    }

    public static void loadAllItems(ValueInput in, List<ItemStack> items) {
        // Indexes outside the list throw here, while Minecraft skips such slots.
        in.child("Items").ifPresent(l -> l.keySet().forEach(i -> l.child(i).ifPresent(e -> items.set(Integer.parseInt(i),
                new ItemStack(ForgeRegistries.ITEMS.getValue(net.minecraft.resources.Identifier.parse(e.getStringOr("id", ""))), e.getIntOr("count", 1))))));
    }
}
