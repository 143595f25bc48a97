// Stand-in for Minecraft's DefaultAttributes: each living type's attributes, vanilla ones and those the creation event adds.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).build(),
            EntityType.COW, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 10).build(),
            EntityType.ZOMBIE, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).build()));

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("Entity " + type + " has no attributes");
        return supplier;
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
