// Stand-in for Minecraft's AbstractHurtingProjectile, with Projectile's owner and hits.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractHurtingProjectile extends Entity {
    public double accelerationPower = 0.1;
    private Entity owner;
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
    protected float getInertia() { return 0.95F; }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    protected void onHitEntity(EntityHitResult result) { }
    protected void onHitBlock(BlockHitResult result) { }

    protected boolean canHitEntity(Entity entity) {
        return entity.isAlive() && entity.isPickable() && (owner == null || entity != owner && owner.getRootVehicle() != entity.getRootVehicle());
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        int steps = (int) Math.ceil(motion.length() / 0.1);
        for (int i = 1; i <= steps && !level().isClientSide(); i++) {
            Vec3 step = motion.scale((double) i / steps);
            for (Entity entity : level().getEntitiesOfClass(Entity.class, getBoundingBox().move(step), this::canHitEntity)) {
                onHitEntity(new EntityHitResult(entity));
                return;
            }
            Vec3 point = getBoundingBox().getCenter().add(step);
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (level().getBlockState(pos).isSolid()) { onHitBlock(new BlockHitResult(point, pos)); return; }
        }
        setPos(position().add(motion));
        setDeltaMovement(motion.add(motion.normalize().scale(accelerationPower)).scale(getInertia()));
        if (tickCount > 400) discard();
    }
}
