// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.entity.EntityMountEvent;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private boolean onGround, shiftKeyDown, removed;
    public boolean horizontalCollision;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private Component customName;
    public int tickCount;
    protected final SynchedEntityData entityData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public SynchedEntityData getEntityData() { return entityData; }
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public AABB getBoundingBox() { return bb; }
    public float getBbHeight() { return type.getHeight(); }
    public boolean onGround() { return onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public Vec3 getEyePosition() { return new Vec3(x, y + getBbHeight() * 0.85, z); }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    public boolean isPickable() { return false; }
    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double w = type.getWidth() / 2.0;
        bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }

    public void tick() { tickCount++; }

    /**
     * Seats the rider a fixed 0.4 above the vehicle's feet, while Minecraft uses the vehicle's
     * passenger attachment point.
     */
    public void rideTick() { setDeltaMovement(Vec3.ZERO); tick(); if (vehicle != null) setPos(vehicle.x, vehicle.y + 0.4, vehicle.z); }

    /** Position and rotation, as a client gets them from the server and back for the vehicle it drives. */
    public void copyPosition(Entity from) {
        setPos(from.position());
        yRot = from.yRot;
        xRot = from.xRot;
        deltaMovement = from.deltaMovement;
    }

    /** Moves by the given offset, stopping at solid blocks axis by axis. */
    public void move(MoverType type, Vec3 d) {
        // Collides only with whole solid blocks, in Y, X, Z order, with no stepping up, while
        // Minecraft uses block shapes, other entities and step height.
        double dy = collide(bb, 1, d.y);
        AABB box = bb.move(new Vec3(0, dy, 0));
        double dx = collide(box, 0, d.x);
        double dz = collide(box.move(new Vec3(dx, 0, 0)), 2, d.z);
        horizontalCollision = dx != d.x || dz != d.z;
        onGround = dy != d.y && d.y < 0;
        if (dy != d.y) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        setPos(x + dx, y + dy, z + dz);
    }

    private double collide(AABB box, int axis, double d) {
        double[] min = {box.minX, box.minY, box.minZ}, max = {box.maxX, box.maxY, box.maxZ};
        double[] lo = min.clone(), hi = max.clone();
        if (d > 0) hi[axis] += d; else lo[axis] += d;
        for (int bx = (int) Math.floor(lo[0]); bx <= (int) Math.floor(hi[0] - 1.0E-7); bx++) {
            for (int by = (int) Math.floor(lo[1]); by <= (int) Math.floor(hi[1] - 1.0E-7); by++) {
                for (int bz = (int) Math.floor(lo[2]); bz <= (int) Math.floor(hi[2] - 1.0E-7); bz++) {
                    if (!level.getBlockState(new BlockPos(bx, by, bz)).isSolid()) continue;
                    double start = axis == 0 ? bx : axis == 1 ? by : bz;
                    if (d > 0 && start >= max[axis] - 1.0E-7) d = Math.min(d, start - max[axis]);
                    else if (d < 0 && start + 1 <= min[axis] + 1.0E-7) d = Math.max(d, start + 1 - min[axis]);
                }
            }
        }
        return d;
    }

    public void discard() {
        removed = true;
        for (Entity passenger : passengers) passenger.vehicle = null;
        passengers.clear();
        setVehicleLink(null);
    }

    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean isPassenger() { return vehicle != null; }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
    public LivingEntity getControllingPassenger() { return null; }
    public Entity getRootVehicle() { return vehicle == null ? this : vehicle.getRootVehicle(); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    protected void addPassenger(Entity passenger) { passengers.add(passenger); }
    protected void removePassenger(Entity passenger) { passengers.remove(passenger); }
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(x, bb.maxY, z); }

    public boolean startRiding(Entity newVehicle) {
        // There is no check against mounting an entity that already rides this one, which
        // Minecraft rejects.
        if (newVehicle == vehicle || newVehicle == this || !newVehicle.canAddPassenger(this)) return false;
        if (EntityMountEvent.BUS.post(new EntityMountEvent(this, newVehicle, level, true))) return false;
        stopRiding();
        if (vehicle != null) return false;
        vehicle = newVehicle;
        newVehicle.addPassenger(this);
        return true;
    }

    /** A cancelled dismount event keeps the rider aboard. */
    public void stopRiding() {
        Entity old = vehicle;
        if (old == null || EntityMountEvent.BUS.post(new EntityMountEvent(this, old, level, false))) return;
        vehicle = null;
        old.removePassenger(this);
        if (this instanceof LivingEntity living) setPos(old.getDismountLocationForPassenger(living));
    }

    /** Sets the riding link without events, as the client does when the server tells it. */
    public void setVehicleLink(Entity newVehicle) {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = newVehicle;
        if (newVehicle != null) newVehicle.passengers.add(this);
    }

    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public boolean hasCustomName() { return customName != null; }
    public Component getName() { return customName != null ? customName : Component.translatable(type.getDescriptionId()); }
    public Component getDisplayName() { return getName(); }

    public void saveWithoutId(ValueOutput out) {
        out.putString("UUID", uuid.toString());
        // Position and yaw go into one space-separated string, while Minecraft stores Pos as a
        // list of doubles and Rotation separately with pitch.
        out.putString("Pos", x + " " + y + " " + z + " " + yRot);
        if (customName != null) out.putString("CustomName", customName.getString());
        addAdditionalSaveData(out);
    }

    public void load(ValueInput in) {
        uuid = UUID.fromString(in.getStringOr("UUID", ""));
        String[] pos = in.getStringOr("Pos", "").split(" ");
        setPos(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
        // Only yaw comes back from Pos, and the custom name below returns as literal text, while
        // Minecraft restores both rotations and the full component.
        yRot = Float.parseFloat(pos[3]);
        in.getString("CustomName").ifPresent(name -> customName = Component.literal(name));
        readAdditionalSaveData(in);
    }

    protected void addAdditionalSaveData(ValueOutput out) { }
    protected void readAdditionalSaveData(ValueInput in) { }
}
