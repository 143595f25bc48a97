// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    /** Blocks below this height are the flat stone ground. */
    public static final int GROUND_Y = 64;
    public final RandomSource random = RandomSource.create();
    private final boolean clientSide;
    private final String dimension;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks;
    private final DamageSource.Sources damageSources = new DamageSource.Sources();

    protected Level(boolean clientSide, String dimension, Map<BlockPos, BlockState> blocks) {
        this.clientSide = clientSide;
        this.dimension = dimension;
        this.blocks = blocks;
    }

    /** A client copy of a level, seeing the same blocks. */
    protected Level(Level mirrored) { this(true, mirrored.dimension, mirrored.blocks); }

    public boolean isClientSide() { return clientSide; }
    public String dimension() { return dimension; }
    public DamageSource.Sources damageSources() { return damageSources; }
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, pos.getY() < GROUND_Y ? BlockState.STONE : BlockState.AIR); }

    /**
     * Ignores the heightmap type and returns one above the highest solid block, whereas Minecraft
     * reads a heightmap chosen by type, such as one that skips leaves.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxY(); y > getMinY(); y--) if (getBlockState(new BlockPos(x, y - 1, z)).isSolid()) return y;
        return getMinY();
    }

    /**
     * Always returns true, whereas Minecraft returns false when the entity cannot be added, for
     * example when its UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) { entity.setLevel(this); entities.put(entity.getId(), entity); return true; }

    public void removeEntity(Entity entity) { entities.remove(entity.getId()); }
    public Entity getEntity(int id) { return entities.get(id); }
    public Iterable<Entity> entitiesForRendering() { return List.copyOf(entities.values()); }

    public Entity getEntity(UUID uuid) {
        for (Entity entity : entities.values()) if (entity.getUUID().equals(uuid)) return entity;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public Player getPlayerByUUID(UUID uuid) { return getEntity(uuid) instanceof Player player ? player : null; }

    /** Ticks every entity that rides nothing, then its passengers, and drops the removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.isRemoved() && !entity.isPassenger()) { entity.tick(); tickPassengers(entity); }
        }
        entities.values().removeIf(Entity::isRemoved);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : vehicle.getPassengers()) { passenger.rideTick(); tickPassengers(passenger); }
    }

    public enum ExplosionInteraction { TNT }
}
