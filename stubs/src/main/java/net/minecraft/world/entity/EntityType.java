// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, Identifier.parse("player"));
    public static final EntityType<Mob.Cow> COW = new EntityType<>(Mob.Cow::new, 0.9f, 1.4f, Identifier.parse("cow"));
    public static final EntityType<Mob.Zombie> ZOMBIE = new EntityType<>(Mob.Zombie::new, 0.6f, 1.95f, Identifier.parse("zombie"));
    private final EntityFactory<T> factory;
    private final float width, height;
    private final Identifier id;

    private EntityType(EntityFactory<T> factory, float width, float height, Identifier id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T create(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Identifier getId() { return id; }
    public String getDescriptionId() { return "entity." + id.getNamespace() + "." + id.getPath(); }
    @Override public String toString() { return id.toString(); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 1, height = 1;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, width, height, key.identifier()); }

        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
    }
}
