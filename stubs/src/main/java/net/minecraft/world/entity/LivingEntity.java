// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    private final AttributeSupplier attributes;
    public float yBodyRot, yBodyRotO;
    /** Strafe (left positive) and forward movement input. */
    public float xxa, zza;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.of(type);
        setHealth(getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() { return new AttributeSupplier.Builder(20); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_HEALTH_ID, 1.0F); }
    public float getHealth() { return entityData.get(DATA_HEALTH_ID); }
    public float getMaxHealth() { return (float) attributes.maxHealth(); }
    public void setHealth(float health) { entityData.set(DATA_HEALTH_ID, Math.max(0, Math.min(health, getMaxHealth()))); }
    public boolean isDeadOrDying() { return getHealth() <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    @Override public boolean isPickable() { return !isRemoved(); }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved() || isDeadOrDying() || LivingHurtEvent.BUS.post(new LivingHurtEvent(this, source, amount))) return false;
        setHealth(getHealth() - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** A dead player stays in the level until respawn, let off whatever it rode. */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        LivingDeathEvent.BUS.post(new LivingDeathEvent(this, source));
        System.out.println("[death] " + getName().getString());
        // Non-players vanish at once here, while Minecraft removes them after a 20-tick death
        // animation.
        if (this instanceof Player) stopRiding(); else discard();
    }

    public void kill(ServerLevel level) { hurtServer(level, level.damageSources().genericKill(), Float.MAX_VALUE); }

    public void revive() { dead = false; setHealth(getMaxHealth()); }

    @Override
    public void tick() {
        super.tick();
        aiStep();
        yBodyRotO = yBodyRot;
        yBodyRot = getYRot();
    }

    /**
     * The movement input xxa and zza has no effect here, while Minecraft's travel turns it into
     * motion.
     */
    public void aiStep() {
        if (isPassenger() || dead) return;
        // Gravity is added before the move here, while Minecraft moves first and subtracts it
        // afterwards.
        Vec3 d = getDeltaMovement().add(0, -0.08, 0);
        setDeltaMovement(d);
        move(MoverType.SELF, d);
        double friction = onGround() ? 0.55 : 0.91;
        setDeltaMovement(getDeltaMovement().multiply(friction, 0.98, friction));
    }

    @Override protected void addAdditionalSaveData(ValueOutput out) { out.putFloat("Health", getHealth()); }
    @Override protected void readAdditionalSaveData(ValueInput in) { setHealth(in.getFloatOr("Health", getMaxHealth())); }
}
