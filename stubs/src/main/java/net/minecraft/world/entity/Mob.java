// Stand-in for Minecraft's Mob, with the vanilla cow and zombie.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public PathNavigation getNavigation() { return navigation; }

    /** Mobs here walk no paths; stopping clears the one they would follow. */
    public static class PathNavigation {
        public boolean done = true;

        public void stop() { done = true; }
    }

    public static class Cow extends Mob {
        public Cow(EntityType<Cow> type, Level level) { super(type, level); }
    }

    public static class Zombie extends Mob implements Enemy {
        public Zombie(EntityType<Zombie> type, Level level) { super(type, level); }
    }
}
