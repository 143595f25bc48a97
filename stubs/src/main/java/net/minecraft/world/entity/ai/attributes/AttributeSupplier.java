// Stand-in for Minecraft's AttributeSupplier and DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public record AttributeSupplier(double maxHealth) {
    private static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>(Map.of(EntityType.PLAYER, new AttributeSupplier(20),
            EntityType.COW, new AttributeSupplier(10), EntityType.ZOMBIE, new AttributeSupplier(20)));

    public static AttributeSupplier of(EntityType<?> type) { return Optional.ofNullable(DEFAULTS.get(type)).orElseThrow(() -> new IllegalStateException("Entity " + type + " has no attributes")); }
    public static void put(EntityType<?> type, AttributeSupplier supplier) { DEFAULTS.put(type, supplier); }

    public record Builder(double maxHealth) {
        public AttributeSupplier build() { return new AttributeSupplier(maxHealth); }
    }
}
