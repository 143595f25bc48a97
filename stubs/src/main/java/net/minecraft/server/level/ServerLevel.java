// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.level.*;

public class ServerLevel extends net.minecraft.world.level.Level {
    final MinecraftServer server;
    public ServerLevel(MinecraftServer s, String d) { super(false, d, new HashMap<>()); server = s; }
    public MinecraftServer getServer() { return server; }
    /**
     * Sends nothing here, while Minecraft returns how many players received the particles.
     */
    public int sendParticles(net.minecraft.core.particles.ParticleOptions o, double x, double y, double z, int n, double dx, double dy, double dz, double s) { return n; }

    public void explode(Entity s, double x, double y, double z, float p, boolean f, ExplosionInteraction k) {
        var c = new Vec3(x, y, z);
        double r = p * 2.0;
        var a = new ArrayList<>(getEntitiesOfClass(Entity.class, new AABB(x, y, z, x, y, z).inflate(r),
                e -> e != s && e.isAlive() && e.getBoundingBox().getCenter().distanceTo(c) <= r));
        ExplosionEvent.Detonate.BUS.post(new ExplosionEvent.Detonate(this, a));
        System.out.println("[explosion] power " + p + " at " + c + " hits " + a.stream().map(e -> e.getName().getString()).toList());
        var d = damageSources().explosion(s, s instanceof net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile h ? h.getOwner() : s);
        for (var e : a) {
            // Leaves out Minecraft's exposure factor, so cover never lessens damage.
            double i = 1.0 - e.getBoundingBox().getCenter().distanceTo(c) / r;
            e.hurtServer(this, d, (float) ((i * i + i) / 2.0 * 7.0 * r + 1.0));
        }
    }
}
