// Stand-in for Minecraft's AttributeSupplier and DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

/**
 * Holds only a max-health number, unlike Minecraft's AttributeSupplier, which maps many attributes
 * to their instances.
 */
public record AttributeSupplier(double maxHealth) {
    static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>(Map.of(EntityType.PLAYER, new AttributeSupplier(20),
            EntityType.COW, new AttributeSupplier(10), EntityType.ZOMBIE, new AttributeSupplier(20)));

    public static AttributeSupplier of(EntityType<?> t) { return Optional.ofNullable(DEFAULTS.get(t)).orElseThrow(() -> new IllegalStateException(t + " has no attributes")); }
    public static void put(EntityType<?> t, AttributeSupplier a) { DEFAULTS.put(t, a); }
    public record Builder(double maxHealth) { public AttributeSupplier build() { return new AttributeSupplier(maxHealth); } }
}
