// Stand-in for Minecraft's Mob (walking no paths), with the vanilla cow and zombie.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> t, Level l) { super(t, l); }
    public PathNavigation getNavigation() { return new PathNavigation(); }
    public static class PathNavigation { public void stop() { } }
    public static class Cow extends Mob { public Cow(EntityType<Cow> t, Level l) { super(t, l); } }
    public static class Zombie extends Mob implements net.minecraft.world.entity.monster.Enemy { public Zombie(EntityType<Zombie> t, Level l) { super(t, l); } }
}
