// Stand-in for Minecraft's AbstractHurtingProjectile: flies straight by its motion and hits entities and blocks on its way.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    /** Chunks this far out are not loaded, so a projectile that flies past them is gone. */
    private static final int LOADED_TICKS = 400;
    public double accelerationPower = 0.1;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected float getInertia() {
        return 0.95F;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.SMOKE;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        if (!level().isClientSide()) {
            HitResult hit = findHit(motion);
            if (hit != null) {
                onHit(hit);
                if (isRemoved()) return;
            }
        }
        setPos(position().add(motion));
        setDeltaMovement(motion.add(motion.normalize().scale(accelerationPower)).scale(getInertia()));
        if (tickCount > LOADED_TICKS || getY() < level().getMinY()) discard();
    }

    private HitResult findHit(Vec3 motion) {
        Vec3 start = getBoundingBox().getCenter();
        double length = motion.length();
        int steps = Math.max(1, (int) Math.ceil(length / 0.1));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = start.add(motion.scale((double) i / steps));
            for (Entity entity : level().getEntitiesOfClass(Entity.class, getBoundingBox().move(motion.scale((double) i / steps)), this::canHitEntity)) {
                if (entity != this) return new EntityHitResult(entity);
            }
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (level().getBlockState(pos).isSolid()) return new BlockHitResult(point, pos);
        }
        return null;
    }
}
