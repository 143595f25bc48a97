// Stand-in for Minecraft's AbstractHurtingProjectile, with Projectile's owner and hits.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public abstract class AbstractHurtingProjectile extends Entity {
    public double accelerationPower = 0.1;
    Entity owner;
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> t, net.minecraft.world.level.Level l) { super(t, l); }
    protected float getInertia() { return 0.95F; }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity o) { owner = o; }
    /**
     * Both hit hooks do nothing in this stub, whereas Minecraft's Projectile.onHitBlock passes the
     * hit on to the struck block's state.
     */
    protected void onHitEntity(EntityHitResult r) { }
    protected void onHitBlock(BlockHitResult r) { }

    protected boolean canHitEntity(Entity e) {
        return e.isAlive() && e.isPickable() && (owner == null || e != owner && owner.getRootVehicle() != e.getRootVehicle());
    }

    public void tick() {
        super.tick();
        var m = getDeltaMovement();
        int n = (int) Math.ceil(m.length() / 0.1);
        for (int i = 1; i <= n && !level().isClientSide(); i++) {
            var s = m.scale((double) i / n);
            for (var e : level().getEntitiesOfClass(Entity.class, getBoundingBox().move(s), this::canHitEntity)) {
                onHitEntity(new EntityHitResult(e));
                return;
            }
            var p = getBoundingBox().getCenter().add(s);
            var b = net.minecraft.core.BlockPos.containing(p.x, p.y, p.z);
            if (level().getBlockState(b).isSolid()) { onHitBlock(new BlockHitResult(p, b)); return; }
        }
        setPos(position().add(m));
        setDeltaMovement(m.add(m.normalize().scale(accelerationPower)).scale(getInertia()));
        if (tickCount > 400) discard();
    }
}
