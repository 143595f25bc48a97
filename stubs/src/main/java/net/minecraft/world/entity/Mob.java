// Stand-in for Minecraft's Mob (walking no paths), with the vanilla cow and zombie.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public PathNavigation getNavigation() { return new PathNavigation(); }
    public static class PathNavigation { public void stop() { } }

    public static class Cow extends Mob {
        public Cow(EntityType<Cow> type, Level level) { super(type, level); }
    }

    public static class Zombie extends Mob implements Enemy {
        public Zombie(EntityType<Zombie> type, Level level) { super(type, level); }
    }
}
