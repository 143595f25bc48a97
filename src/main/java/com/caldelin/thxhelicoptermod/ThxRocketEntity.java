/*
 * A light helicopter-fired rocket that flies straight at a steady velocity, leaves a smoke trail
 * on the server each tick, and breaks into snowball fragment particles on any hit, with no
 * explosion. A direct hit removes 5 percent of a helicopter's max HP and reports a player shooter
 * to it, or deals 6 flat damage to any other living entity and reports a kill to the firing
 * helicopter. Both hit paths end by spawning the fragments and discarding the rocket.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ThxRocketEntity extends AbstractHurtingProjectile {

    /** Percentage of the target helicopter's CURRENT max HP to remove on a direct hit. */
    private static final float DAMAGE_TO_HELICOPTER_PERCENT = 5.0F;
    /** Flat damage dealt to non-helicopter living entities on direct hit. */
    private static final float DAMAGE_TO_LIVING = 6.0F;

    /** How far below the rocket's center the trail particles spawn. */
    private static final double TRAIL_PARTICLE_Y_OFFSET = -0.875;
    /** Offset added to the trail particles' X coordinate. */
    private static final double TRAIL_PARTICLE_X_OFFSET = 0.0;

    public ThxRocketEntity(EntityType<? extends ThxRocketEntity> type, Level level) {
        super(type, level);
        // Zero acceleration power stops the rocket from speeding itself up, so its speed stays
        // whatever fly set.
        this.accelerationPower = 0.0D;
    }

    protected @Nullable ParticleOptions getTrailParticle() {
        return null;
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel) {
            // With an X offset of 0, only the Y offset moves the particle, placing it 0.875 blocks
            // below the rocket's position.
            serverLevel.sendParticles(
                    ParticleTypes.SMOKE,
                    this.getX() + TRAIL_PARTICLE_X_OFFSET, this.getY() + TRAIL_PARTICLE_Y_OFFSET, this.getZ(),
                    1, 0.0D, 0.0D, 0.0D, 0.0D
            );
        }
    }

    public void fly(final Vec3 direction, final float velocity) {
        // Normalizing makes velocity the speed in blocks per tick; e.g. direction (0,0,10) with
        // velocity 3 gives motion (0,0,3).
        this.setDeltaMovement(direction.normalize().scale(velocity));
    }

    protected float getInertia() {
        // An inertia of 1.0 keeps the base class from damping the motion, so the rocket keeps its
        // speed.
        return 1.0F;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Skips the helicopter the owner is riding so a rocket cannot strike its own launcher;
        // other helicopters go on to the base checks.
        if (entity instanceof ThxEntityHelicopter thx) {
            Entity owner = this.getOwner();
            if (owner != null && owner.getVehicle() == thx) {
                return false;
            }
        }
        return super.canHitEntity(entity);
    }

    public boolean isOnFire() {
        return false;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        // Damage runs only on the server, after the base hit handling, where the level can be cast
        // to ServerLevel.
        if (this.level().isClientSide()) return;
        ServerLevel serverLevel = (ServerLevel) this.level();

        Entity hitEntity = result.getEntity();

        if (hitEntity instanceof ThxEntityHelicopter thx) {
            thx.addExternalDamagePercent(serverLevel, DAMAGE_TO_HELICOPTER_PERCENT);
            // Only a player owner is reported to the hit helicopter.
            if (this.getOwner() instanceof Player shooter) {
                thx.onHitByWeapon(shooter);
            }
        } else if (hitEntity instanceof LivingEntity living) {
            // Unlike the missile, this branch also hurts living entities that are riding a
            // helicopter, with a flat 6 through the generic damage source.
            living.hurtServer(serverLevel, serverLevel.damageSources().generic(), DAMAGE_TO_LIVING);
            // Rocket kill credit: if this rocket was fired out of a helicopter and
            // the hit killed the target, tell the firing helicopter.
            if (!living.isAlive() && ThxEntityHelicopter.firedFrom(this.getOwner()) instanceof ThxEntityHelicopter firingHelicopter) {
                firingHelicopter.onCombatKillConfirmed(living.getUUID());
            }
        }
        // Fragments and removal follow every entity hit, including non-living entities that take
        // no damage.
        spawnSnowballBreakParticles(serverLevel);
        this.discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!this.level().isClientSide()) {
            // Block hits only spawn fragments and remove the rocket; no blocks are harmed.
            spawnSnowballBreakParticles((ServerLevel) this.level());
            this.discard();
        }
    }

    // Fragments burst out of a snowball using the ITEM particle.

    private void spawnSnowballBreakParticles(ServerLevel serverLevel) {
        ItemParticleOption particle = new ItemParticleOption(ParticleTypes.ITEM, Items.SNOWBALL);
        // Six particles spread 0.2 blocks on each axis around the impact point, with a speed of
        // 0.1.
        serverLevel.sendParticles(particle, this.getX(), this.getY(), this.getZ(), 6, 0.2D, 0.2D, 0.2D, 0.1D);
    }
}
