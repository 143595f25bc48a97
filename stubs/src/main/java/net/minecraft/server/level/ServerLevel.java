// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.hurtingprojectile.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server, String dimension) { super(false, dimension, new HashMap<>()); this.server = server; }
    public MinecraftServer getServer() { return server; }
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    public void explode(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        double reach = power * 2.0;
        List<Entity> affected = new ArrayList<>(getEntitiesOfClass(Entity.class, new AABB(x, y, z, x, y, z).inflate(reach),
                e -> e != source && e.isAlive() && e.getBoundingBox().getCenter().distanceTo(center) <= reach));
        ExplosionEvent.Detonate.BUS.post(new ExplosionEvent.Detonate(this, affected));
        System.out.println("[explosion] power " + power + " at " + center + " hits " + affected.stream().map(e -> e.getName().getString()).toList());
        DamageSource damage = damageSources().explosion(source, source instanceof AbstractHurtingProjectile p ? p.getOwner() : source);
        for (Entity entity : affected) {
            double impact = 1.0 - entity.getBoundingBox().getCenter().distanceTo(center) / reach;
            entity.hurtServer(this, damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
    }
}
