/*
 * A helicopter-fired missile that flies straight at a steady velocity, leaves a smoke trail on the
 * server each tick, and explodes on any entity or block hit. A direct hit on a helicopter removes
 * a percentage of its max HP and reports a player shooter to it. A direct hit on a living entity
 * not riding a helicopter deals Float.MAX_VALUE damage and reports a kill to the firing
 * helicopter. Both hit paths end in detonate, which makes the blast, lets the firing helicopter
 * check for a blast kill, and removes the missile.
 */
package com.caldelin.thxhelicoptermod;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ThxMissileEntity extends AbstractHurtingProjectile {

    /** Percentage of the target helicopter's current max HP a missile removes on a direct hit. */
    private static final float DAMAGE_TO_HELICOPTER_PERCENT = 35.0F;

    /** Spawn trail particles this many blocks below the missile. */
    private static final double TRAIL_PARTICLE_Y_OFFSET = -0.75;

    public ThxMissileEntity(EntityType<? extends ThxMissileEntity> type, Level level) {
        super(type, level);
        // Zero acceleration power stops the projectile from speeding itself up, so its speed stays
        // whatever fly set.
        this.accelerationPower = 0.0D;
    }

    public void fly(final Vec3 direction, final float velocity) {
        // Normalizing first makes velocity the speed in blocks per tick whatever the length of the
        // direction vector; e.g. direction (3,0,4) with velocity 2 gives motion (1.2,0,1.6).
        this.setDeltaMovement(direction.normalize().scale(velocity));
    }

    protected float getInertia() {
        // An inertia of 1.0 keeps the base class from scaling the motion down each tick, so the
        // missile does not slow in flight.
        return 1.0F;
    }

    protected @Nullable ParticleOptions getTrailParticle() {
        // Returning null turns off the base class's own trail particle; the smoke sent in tick is
        // used instead.
        return null;
    }

    @Override
    public void tick() {
        super.tick();

        // The particle is sent from the server so nearby clients see it; a count of 1 with zero
        // spread and speed places it exactly below the missile.
        if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.LARGE_SMOKE,
                    this.getX(),
                    this.getY() + TRAIL_PARTICLE_Y_OFFSET,
                    this.getZ(),
                    1, 0.0D, 0.0D, 0.0D, 0.0D
            );
        }
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Skips the helicopter the owner is riding so a missile cannot strike its own launcher;
        // other helicopters go on to the base checks.
        if (entity instanceof ThxEntityHelicopter helicopter) {
            Entity owner = this.getOwner();
            if (owner != null && owner.getVehicle() == helicopter) {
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

        // Damage and detonation run only on the server, after the base hit handling, where the
        // level can be cast to ServerLevel.
        if (this.level().isClientSide()) return;
        ServerLevel serverLevel = (ServerLevel) this.level();

        Entity hitEntity = result.getEntity();

        if (hitEntity instanceof ThxEntityHelicopter thx) {
            // Helicopters take a percentage of their max HP.
            thx.addExternalDamagePercent(serverLevel, DAMAGE_TO_HELICOPTER_PERCENT);
            // Only a player owner is reported to the hit helicopter.
            if (this.getOwner() instanceof Player shooter) {
                thx.onHitByWeapon(shooter);
            }
        } else if (hitEntity instanceof LivingEntity living
                && !(living.getVehicle() instanceof ThxEntityHelicopter)) {
            // Direct hit on a living entity not riding a helicopter: instant kill.
            living.hurtServer(serverLevel, serverLevel.damageSources().generic(), Float.MAX_VALUE);

            // Kill credit goes to the helicopter that firedFrom resolves from the owner, and only
            // when the damage left the target dead.
            if (!living.isAlive() && ThxEntityHelicopter.firedFrom(this.getOwner()) instanceof ThxEntityHelicopter firingHelicopter) {
                firingHelicopter.onCombatKillConfirmed(living.getUUID());
            }
        }

        // Detonation follows every entity hit, so an entity riding a helicopter or a non-living
        // entity takes no direct damage but is still caught in the blast.
        detonate(serverLevel);
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!this.level().isClientSide()) {
            // Block hits skip direct damage and go straight to the server-side detonation.
            detonate((ServerLevel) this.level());
        }
    }

    private void detonate(ServerLevel serverLevel) {
        // The missile is the blast's source entity, false disables fire, and TNT interaction lets
        // the blast break blocks as TNT does.
        serverLevel.explode(
                this,
                this.getX(), this.getY(), this.getZ(),
                (float) THXConfig.missileBlastPower, false,
                Level.ExplosionInteraction.TNT
        );
        // After the explosion, let the firing helicopter check whether its
        // combat target was killed by the blast.
        if (ThxEntityHelicopter.firedFrom(this.getOwner()) instanceof ThxEntityHelicopter firingHelicopter) {
            firingHelicopter.checkCombatTargetKilledByBlast(serverLevel);
        }
        // Discarding comes last so the missile and its owner still exist while explode and the
        // blast-kill check use them.
        this.discard();
    }
}
