// Stand-in for Minecraft's Explosion: where it went off, its power and what set it off.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Explosion(Entity source, Vec3 center, float radius) {
}
