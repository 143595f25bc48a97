// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float getWidth, float getHeight, Identifier getId) {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, Identifier.parse("player"));
    public static final EntityType<Mob.Cow> COW = new EntityType<>(Mob.Cow::new, 0.9f, 1.4f, Identifier.parse("cow"));
    public static final EntityType<Mob.Zombie> ZOMBIE = new EntityType<>(Mob.Zombie::new, 0.6f, 1.95f, Identifier.parse("zombie"));
    public T create(Level l) { return factory.create(this, l); }
    public String getDescriptionId() { return "entity." + getId.toString().replace(':', '.'); }
    public String toString() { return getId.toString(); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> t, Level l); }

    public record Builder<T extends Entity>(EntityFactory<T> f, float w, float h) {
        /**
         * Ignores the category and defaults to 1 by 1, while Minecraft defaults to 0.6 by 1.8.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, 1, 1); }
        public Builder<T> clientTrackingRange(int c) { return this; }
        public Builder<T> updateInterval(int t) { return this; }
        public Builder<T> sized(float w, float h) { return new Builder<>(f, w, h); }
        public EntityType<T> build(ResourceKey<EntityType<?>> k) { return new EntityType<>(f, w, h, k.identifier()); }
    }
}
