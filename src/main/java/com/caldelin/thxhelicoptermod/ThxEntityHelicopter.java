/*
 * Flies a helicopter entity that carries up to four riders, in one of two ways. On the pilot's own
 * client, aiStep runs tickPilotedFlight from the local input and sends the tilt and the
 * altitude-hold, missile and builder flags each tick through ThxNetwork. On the server, while no
 * player is aboard, tickAutonomous picks combat, find-me, companion, hovering or a slow settle.
 * Synched entity data carries the tail number, the pilot's tilt for other clients and the four
 * mode flags, while the serverKnown fields hold what the server last heard and gate firing. Every
 * aiStep ends in tickRotor, which spins the rotor angles and starts the engine sound.
 */
package com.caldelin.thxhelicoptermod;

import com.mojang.logging.LogUtils;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

/**
 * The flyable helicopter. Its pilot's client flies it from the pilot's input and reports the tilt
 * and the flight flags to the server; without a pilot the server flies it in its autonomous modes.
 */
public class ThxEntityHelicopter extends LivingEntity implements HasCustomInventoryScreen {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Accessor ids follow the order of these defineId calls, and defineSynchedData must give each
     * one a default before it can be read or set.
     */
    private static final EntityDataAccessor<String> DATA_TAIL_NUMBER = defineId(EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Float> DATA_TILT_PITCH = defineId(EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DATA_TILT_ROLL = defineId(EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> DATA_AUTO_HOVER = defineId(EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_COMPANION = defineId(EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_COMBAT = defineId(EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_FIND_ME = defineId(EntityDataSerializers.BOOLEAN);

    // The pilot plus up to three more riders.
    private static final int MAX_PASSENGERS = 4;
    /**
     * 27 slots fill exactly the three rows of nine that ChestMenu.threeRows shows in
     * openCustomInventoryScreen.
     */
    private static final int INVENTORY_SIZE = 27;

    // Piloted flight, per tick.
    private static final double CLIMB_SPEED = 0.25;
    // Without altitude hold and with neither key held, it sinks slowly.
    private static final double SINK_SPEED = 0.05;
    /**
     * At full cyclic (plus or minus 1) the tilt is plus or minus 20 degrees.
     */
    private static final float MAX_TILT_DEGREES = 20.0f;
    // Horizontal acceleration at full cyclic; the tilt drives it along its heading.
    private static final double TILT_ACCELERATION = 0.03;
    /**
     * Horizontal velocity is multiplied by 0.96 each tick, so holding full cyclic levels off where
     * v = (v + 0.03) * 0.96, that is at 0.72 blocks per tick.
     */
    private static final double DRAG = 0.96;
    /**
     * Each tick the cyclic closes a quarter of its gap to the input: from 0 toward 1 it reads
     * 0.25, 0.4375, 0.578 and so on.
     */
    private static final float CYCLIC_RESPONSE = 0.25f;

    /**
     * Only a bump faster than 0.3 blocks per tick horizontally costs damage, at 10 percent of max
     * health per impact.
     */
    private static final double COLLISION_SPEED_THRESHOLD = 0.3;
    private static final float COLLISION_DAMAGE_PERCENT = 10.0f;

    /**
     * From rest the rotor reaches full speed in 50 ticks, and from full speed it stops in 100
     * ticks.
     */
    private static final float ROTOR_SPIN_UP = 0.02f;
    private static final float ROTOR_SPIN_DOWN = 0.01f;
    // Degrees per tick at full rotor speed and rotor_speed_percent 100.
    private static final float MAX_MAIN_ROTOR_DEGREES = 60.0f;
    /**
     * The tail rotor turns 1.5 times as many degrees per tick as the main rotor.
     */
    private static final float TAIL_ROTOR_RATIO = 1.5f;

    /**
     * Projectiles start 1.8 blocks ahead along the heading and 1 block up.
     */
    private static final double NOSE_DISTANCE = 1.8;
    private static final double NOSE_HEIGHT = 1.0;
    private static final float ROCKET_SPEED = 2.0f;
    private static final float MISSILE_SPEED = 1.5f;

    /**
     * Autonomous flight moves at most 0.6 blocks per tick, and an idle unpiloted helicopter sinks
     * 0.15 blocks per tick.
     */
    private static final double AUTONOMOUS_SPEED = 0.6;
    private static final double SETTLE_SPEED = 0.15;
    private static final double COMPANION_HEIGHT = 4.0;
    private static final double COMPANION_BEHIND = 4.0;
    /**
     * Combat holds 12 blocks out from the target and 8 above it, firing a rocket every 10 ticks
     * and a missile every 60.
     */
    private static final double COMBAT_STANDOFF_DISTANCE = 12.0;
    private static final double COMBAT_STANDOFF_HEIGHT = 8.0;
    private static final int COMBAT_ROCKET_INTERVAL = 10;
    private static final int COMBAT_MISSILE_INTERVAL = 60;
    /**
     * Find-me cruises 10 blocks above the higher of the ground and the player, then lands 4 blocks
     * beside the player.
     */
    private static final double FIND_ME_CRUISE_HEIGHT = 10.0;
    private static final double FIND_ME_LANDING_OFFSET = 4.0;

    // The dismount ledge search, to the helicopter's left.
    private static final int LEDGE_MIN_DISTANCE = 2;
    private static final int LEDGE_MAX_DISTANCE = 5;
    private static final int LEDGE_HEIGHT_TOLERANCE = 2;

    /**
     * Null means unowned: interact then lets any player board, and sneak-use toggles nothing.
     */
    private UUID ownerUUID;
    private final SimpleContainer inventory = new SimpleContainer(INVENTORY_SIZE);

    // Pilot's client state.
    private float cyclicPitch, cyclicRoll, tiltPitch, tiltRoll, prevTiltPitch, prevTiltRoll;
    /**
     * These toggles exist only on the pilot's client; the server learns altitude hold, missiles
     * and builder mode through sendTiltSync. inCollision holds last tick's horizontalCollision, so
     * damage is sent only on the first tick of an impact.
     */
    private boolean altitudeHold, pitchLock, freeLook, cruiseControl, missilesArmed, builderMode, inCollision;
    /**
     * The horizontal speed at the moment cruise control was toggled; while cruise control is on,
     * it is the fixed forward speed.
     */
    private double cruiseSpeed;

    // What the server last heard from the pilot's client.
    private boolean serverKnownAltitudeHold, serverKnownMissilesEngaged, serverKnownBuilderMode;

    // Autonomous modes, on the server.
    private UUID combatTargetUUID;
    /**
     * Ticks since the current engagement began; its remainders time rockets and missiles.
     */
    private int combatTicks;
    private UUID findMeTargetUUID;

    /**
     * Worked out separately on each side every tick, not synched.
     */
    private float rotorSpeedRatio, mainRotorAngle, tailRotorAngle;
    /**
     * The running state last seen by tickRotor, so a change is logged once and the engine sound
     * starts once per start.
     */
    private boolean engineRunning;

    public ThxEntityHelicopter(EntityType<? extends ThxEntityHelicopter> type, Level level) { super(type, level); }

    private static <T> EntityDataAccessor<T> defineId(EntityDataSerializer<T> serializer) {
        return SynchedEntityData.defineId(ThxEntityHelicopter.class, serializer);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults: an empty tail number, a level attitude and every mode off.
        builder.define(DATA_TAIL_NUMBER, "")
                .define(DATA_TILT_PITCH, 0.0f)
                .define(DATA_TILT_ROLL, 0.0f)
                .define(DATA_AUTO_HOVER, false)
                .define(DATA_COMPANION, false)
                .define(DATA_COMBAT, false)
                .define(DATA_FIND_ME, false);
    }

    /** A registration such as N042KT: N, three digits and two letters. */
    static String randomTailNumber(RandomSource random) {
        // %03d zero-pads the number: 42 with letter draws 10 and 19 gives "N042KT".
        return String.format("N%03d%c%c", random.nextInt(1000),
                (char) ('A' + random.nextInt(26)), (char) ('A' + random.nextInt(26)));
    }

    public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
    public String getTailNumber() { return entityData.get(DATA_TAIL_NUMBER); }
    public void setTailNumber(String tailNumber) { entityData.set(DATA_TAIL_NUMBER, tailNumber); }
    public float getCyclicPitch() { return cyclicPitch; }
    public float getCyclicRoll() { return cyclicRoll; }
    /**
     * Blends last tick's tilt into this tick's: at partialTick 0.5 between 10 and 20 degrees it
     * gives 15.
     */
    public float getTiltPitch(float partialTick) { return Mth.lerp(partialTick, prevTiltPitch, tiltPitch); }
    public float getTiltRoll(float partialTick) { return Mth.lerp(partialTick, prevTiltRoll, tiltRoll); }
    public float getRotorSpeedRatio() { return rotorSpeedRatio; }
    public float getMainRotorAngle() { return mainRotorAngle; }
    public float getTailRotorAngle() { return tailRotorAngle; }

    /** 0 when unharmed, 100 when no health is left. */
    public float getDamagePercent() { return Mth.clamp((1.0f - getHealth() / getMaxHealth()) * 100.0f, 0.0f, 100.0f); }

    /**
     * Reads the flag reported by the pilot's client, not the client-side altitudeHold field.
     */
    public boolean isAltitudeHoldActive() { return serverKnownAltitudeHold; }
    public boolean isAutoHovering() { return entityData.get(DATA_AUTO_HOVER); }
    public boolean isCompanionModeActive() { return entityData.get(DATA_COMPANION); }
    public boolean isCombatModeActive() { return entityData.get(DATA_COMBAT); }
    public boolean isFindMeModeActive() { return entityData.get(DATA_FIND_ME); }

    /** The first player aboard pilots it. */
    @Override
    public LivingEntity getControllingPassenger() {
        // Passengers are checked in order and any that are not players are skipped; null here is
        // what makes the server fly it autonomously.
        for (Entity passenger : getPassengers()) {
            if (passenger instanceof Player player) return player;
        }
        return null;
    }

    /**
     * Refuses a fifth rider of any kind, player or not.
     */
    @Override
    protected boolean canAddPassenger(Entity passenger) { return getPassengers().size() < MAX_PASSENGERS; }

    @Override
    protected void addPassenger(Entity passenger) {
        // Runs on the server only; the synched flag carries the change to clients.
        super.addPassenger(passenger);
        // Someone boarding ends an auto-hover.
        if (!level().isClientSide()) entityData.set(DATA_AUTO_HOVER, false);
    }

    @Override
    protected void removePassenger(Entity passenger) {
        // This must be checked before super.removePassenger, because once the rider is gone
        // getControllingPassenger returns another player or null.
        boolean wasPilot = passenger == getControllingPassenger();
        super.removePassenger(passenger);
        // Only the pilot leaving, and only on the server, changes the modes.
        if (!wasPilot || level().isClientSide()) return;
        // A pilot who leaves with altitude hold on leaves it hovering in place.
        if (serverKnownAltitudeHold) entityData.set(DATA_AUTO_HOVER, true);
        // The next pilot starts with these flags cleared until their client's first sync.
        serverKnownAltitudeHold = false;
        serverKnownMissilesEngaged = false;
        serverKnownBuilderMode = false;
    }

    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        // With no ledge found, the standard dismount spot is used.
        Vec3 ledge = findLeftLedgeCandidate();
        return ledge != null ? ledge : super.getDismountLocationForPassenger(passenger);
    }

    /** A point to stand on a few blocks to the left, on a solid top at about its height with room above, or null. */
    public Vec3 findLeftLedgeCandidate() {
        // With yaw 0 the left vector is (1, 0, 0); with yaw 90 it is (0, 0, 1), at a right angle
        // to the forward vector that tickPilotedFlight builds.
        double yaw = Math.toRadians(getYRot());
        Vec3 left = new Vec3(Math.cos(yaw), 0, Math.sin(yaw));
        int baseY = Mth.floor(getY());
        // Nearer columns are tried first, and in each column heights from 2 above down to 2 below,
        // so at one distance the highest fit wins.
        for (int distance = LEDGE_MIN_DISTANCE; distance <= LEDGE_MAX_DISTANCE; distance++) {
            int x = Mth.floor(getX() + left.x * distance);
            int z = Mth.floor(getZ() + left.z * distance);
            for (int dy = LEDGE_HEIGHT_TOLERANCE; dy >= -LEDGE_HEIGHT_TOLERANCE; dy--) {
                BlockPos feet = new BlockPos(x, baseY + dy, z);
                // A standing rider needs a solid block below the feet and air at both feet and
                // head height.
                if (level().getBlockState(feet.below()).isSolid() && level().getBlockState(feet).isAir()
                        && level().getBlockState(feet.above()).isAir()) {
                    // The centre of the block column, with y at the bottom of the feet block so
                    // the rider stands on the block below.
                    return new Vec3(x + 0.5, feet.getY(), z + 0.5);
                }
            }
        }
        return null;
    }

    /** Boards an unowned or own helicopter; the owner's sneak-right-click on an empty one toggles companion mode. */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // With no owner, equals(null) is false, so this is false for every player.
        boolean ownedByPlayer = player.getUUID().equals(ownerUUID);
        // Sneak-use acts only for the owner and only on an empty helicopter; PASS otherwise leaves
        // the click to other handlers. The client answers SUCCESS while the server does the
        // toggle.
        if (player.isSecondaryUseActive()) {
            if (!ownedByPlayer || !getPassengers().isEmpty()) return InteractionResult.PASS;
            if (!level().isClientSide()) toggleCompanion(player);
            return InteractionResult.SUCCESS;
        }
        // An owned helicopter refuses everyone but its owner; the message is sent from the server
        // only.
        if (ownerUUID != null && !ownedByPlayer) {
            if (!level().isClientSide()) player.sendSystemMessage(Component.literal("This helicopter belongs to someone else."));
            return InteractionResult.FAIL;
        }
        // Boarding is attempted on the server, and a refusal such as a full cabin returns FAIL;
        // the client returns SUCCESS without trying.
        if (!level().isClientSide() && !player.startRiding(this)) return InteractionResult.FAIL;
        return InteractionResult.SUCCESS;
    }

    @Override
    public void openCustomInventoryScreen(Player player) {
        // The menu is opened from the server and works directly on this entity's container.
        if (level().isClientSide()) return;
        player.openMenu(new SimpleMenuProvider(
                (id, playerInventory, p) -> ChestMenu.threeRows(id, playerInventory, inventory), getDisplayName()));
    }

    public ItemContainerContents getInventoryContents() {
        return ItemContainerContents.fromItems(inventory.getItems());
    }

    public void restoreInventory(ItemContainerContents contents) { contents.copyInto(inventory.getItems()); }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        // The owner is written only when set; reading a missing Owner gives null, so an unowned
        // helicopter stays unowned.
        if (ownerUUID != null) out.putString("Owner", ownerUUID.toString());
        out.putString("TailNumber", getTailNumber());
        ContainerHelper.saveAllItems(out, inventory.getItems());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        ownerUUID = in.getString("Owner").map(UUID::fromString).orElse(null);
        // A save without a tail number loads with an empty one.
        setTailNumber(in.getStringOr("TailNumber", ""));
        ContainerHelper.loadAllItems(in, inventory.getItems());
    }

    @Override
    public void aiStep() {
        // The previous tilt is stored before anything changes it, so getTiltPitch and getTiltRoll
        // blend over this tick.
        prevTiltPitch = tiltPitch;
        prevTiltRoll = tiltRoll;
        LivingEntity pilot = getControllingPassenger();
        // The pilot's own client simulates the flight; other clients copy the synched tilt; the
        // server moves the helicopter only while no player is aboard.
        if (level().isClientSide()) {
            if (pilot instanceof Player player && player.isLocalPlayer()) {
                tickPilotedFlight(player);
            } else {
                tiltPitch = entityData.get(DATA_TILT_PITCH);
                tiltRoll = entityData.get(DATA_TILT_ROLL);
            }
        } else if (pilot == null) {
            tickAutonomous((ServerLevel) level());
        }
        // Runs on both sides every tick, piloted or not.
        tickRotor();
    }

    /** The engine runs while anyone is aboard or an autonomous mode is on. */
    private void tickRotor() {
        boolean running = !getPassengers().isEmpty() || isAutoHovering() || isCompanionModeActive()
                || isCombatModeActive() || isFindMeModeActive();
        // The sound starts only on the client and only when the engine starts; the log line marks
        // both starting and stopping.
        if (running != engineRunning) {
            if (running && level().isClientSide()) ThxHelicopterClientSounds.startEngineSound(this);
            if (THXConfig.enableLogging) LOGGER.info("THX DEBUG: helicopter {} engine {}", getId(), running ? "started" : "stopped");
            engineRunning = running;
        }
        rotorSpeedRatio = running ? Math.min(1.0f, rotorSpeedRatio + ROTOR_SPIN_UP)
                : Math.max(0.0f, rotorSpeedRatio - ROTOR_SPIN_DOWN);
        // At full rotor speed and rotorSpeedPercent 100 the main rotor turns 60 degrees and the
        // tail rotor 90 per tick; at half speed and 50 percent the main rotor turns 15.
        float step = rotorSpeedRatio * MAX_MAIN_ROTOR_DEGREES * THXConfig.rotorSpeedPercent / 100.0f;
        // The modulo keeps the angles below 360, so they never grow large enough to lose float
        // precision.
        mainRotorAngle = (mainRotorAngle + step) % 360.0f;
        tailRotorAngle = (tailRotorAngle + step * TAIL_ROTOR_RATIO) % 360.0f;
    }

    /** Flight on the pilot's client, from the pilot's keys, movement input and view. */
    private void tickPilotedFlight(Player pilot) {
        // Each consume call reports a click once, and announce both messages the pilot and returns
        // the new state to store.
        if (ThxHelicopterClientInput.consumeAltitudeHoldClick()) altitudeHold = announce(pilot, "Altitude hold", !altitudeHold);
        if (ThxHelicopterClientInput.consumePitchLockClick()) pitchLock = announce(pilot, "Pitch lock", !pitchLock);
        if (ThxHelicopterClientInput.consumeFreeLookClick()) freeLook = announce(pilot, "Free look", !freeLook);
        if (ThxHelicopterClientInput.consumeCruiseControlClick()) {
            cruiseControl = announce(pilot, "Cruise control", !cruiseControl);
            // The speed is captured on every toggle; while cruise control is on it replaces the
            // cyclic, drag and any change in speed.
            cruiseSpeed = getDeltaMovement().horizontalDistance();
        }
        if (ThxHelicopterClientInput.consumeMissileToggleClick()) missilesArmed = announce(pilot, "Missiles armed", !missilesArmed);
        if (ThxHelicopterClientInput.consumeBuilderModeClick()) builderMode = announce(pilot, "Builder mode", !builderMode);

        // The heading follows the pilot's view unless free look is on.
        if (!freeLook) setYRot(pilot.getYRot());

        // Forward/back input sets the pitch cyclic and strafe input the roll cyclic; pitch lock keeps the pitch.
        if (!pitchLock) cyclicPitch = Mth.clamp(cyclicPitch + (pilot.zza - cyclicPitch) * CYCLIC_RESPONSE, -1.0f, 1.0f);
        // Roll follows strafe input even when pitch lock is on.
        cyclicRoll = Mth.clamp(cyclicRoll + (pilot.xxa - cyclicRoll) * CYCLIC_RESPONSE, -1.0f, 1.0f);
        // A cyclic of 0.5 gives 10 degrees of pitch; roll takes the opposite sign of its cyclic.
        tiltPitch = cyclicPitch * MAX_TILT_DEGREES;
        tiltRoll = -cyclicRoll * MAX_TILT_DEGREES;

        // With yaw 0 forward is (0, 0, 1); flyTowards turns a direction back into a yaw with
        // atan2(-x, z).
        double yaw = Math.toRadians(getYRot());
        Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
        Vec3 left = new Vec3(Math.cos(yaw), 0, Math.sin(yaw));
        Vec3 horizontal;
        if (cruiseControl) {
            horizontal = forward.scale(cruiseSpeed);
        } else {
            // The previous horizontal velocity gains the cyclic push and then loses 4 percent to
            // drag.
            Vec3 motion = getDeltaMovement();
            horizontal = new Vec3(motion.x, 0, motion.z)
                    .add(forward.scale(cyclicPitch * TILT_ACCELERATION))
                    .add(left.scale(cyclicRoll * TILT_ACCELERATION))
                    .scale(DRAG);
        }

        boolean ascend = ThxHelicopterClientInput.isAscendKeyDown();
        boolean descend = ThxHelicopterClientInput.isDescendKeyDown();
        // Exactly one of the two keys gives plus or minus 0.25; both keys or neither give 0 with
        // altitude hold, else -0.05.
        double vertical = ascend != descend ? (ascend ? CLIMB_SPEED : -CLIMB_SPEED) : altitudeHold ? 0.0 : -SINK_SPEED;

        Vec3 motion = new Vec3(horizontal.x, vertical, horizontal.z);
        // The velocity is set before move, so after a collision the code below can zero its
        // horizontal part.
        setDeltaMovement(motion);
        move(MoverType.SELF, motion);
        if (horizontalCollision) {
            // One impact costs damage once, however long it stays against the wall.
            if (!inCollision && motion.horizontalDistance() > COLLISION_SPEED_THRESHOLD) ThxNetwork.sendCollisionDamage();
            // Horizontal velocity is dropped so it does not keep pushing into the wall; vertical
            // velocity is kept.
            setDeltaMovement(0, getDeltaMovement().y, 0);
        }
        inCollision = horizontalCollision;

        // Sent every tick, so the server's view of the tilt and flags is at most one tick old.
        ThxNetwork.sendTiltSync(tiltPitch, tiltRoll, altitudeHold, missilesArmed, builderMode);
    }

    private static boolean announce(Player pilot, String what, boolean on) {
        pilot.sendSystemMessage(Component.literal(what + ": " + (on ? "ON" : "OFF")));
        return on;
    }

    /** Without a pilot: combat first, then find-me, then companion, then hover or settle. */
    private void tickAutonomous(ServerLevel level) {
        // A target that is gone or dead ends combat, and in the same tick the other modes below
        // take over.
        if (isCombatModeActive()) {
            Entity combatTarget = findLivingTarget(level);
            if (combatTarget != null) {
                tickCombat(level, combatTarget);
                return;
            }
            endCombat();
        }
        // Find-me outranks companion mode; findMeDestination may end its own mode and return null,
        // and then companion mode gets the tick.
        Vec3 destination = isFindMeModeActive() ? findMeDestination(level) : null;
        if (destination == null && isCompanionModeActive()) destination = companionDestination(level);
        if (destination != null) {
            flyTowards(destination, destination);
        } else if (!isAutoHovering()) {
            // With no mode and no hover it sinks 0.15 per tick, and move stops it on the ground.
            setDeltaMovement(0, -SETTLE_SPEED, 0);
            move(MoverType.SELF, getDeltaMovement());
        } else {
            // Hovering sets no motion and skips move, so the helicopter stays exactly in place.
            setDeltaMovement(Vec3.ZERO);
        }
    }

    private void flyTowards(Vec3 destination, Vec3 facing) {
        Vec3 offset = destination.subtract(position());
        double distance = offset.length();
        // From 10 blocks away each tick covers 0.6; from 0.4 away it steps onto the destination.
        Vec3 motion = distance > AUTONOMOUS_SPEED ? offset.scale(AUTONOMOUS_SPEED / distance) : offset;
        setDeltaMovement(motion);
        move(MoverType.SELF, motion);
        Vec3 look = facing.subtract(position());
        // The heading turns only while the facing point is more than half a block away
        // horizontally, so it does not spin while directly over it.
        if (look.horizontalDistance() > 0.5) setYRot((float) Math.toDegrees(Math.atan2(-look.x, look.z)));
    }

    private Vec3 getNosePosition() {
        double yaw = Math.toRadians(getYRot());
        // The same forward vector as piloted flight, scaled to 1.8 blocks.
        return position().add(-Math.sin(yaw) * NOSE_DISTANCE, NOSE_HEIGHT, Math.cos(yaw) * NOSE_DISTANCE);
    }

    /** From the nose along the direction, owned by the pilot or, in combat, by the helicopter. */
    private void launch(ServerLevel level, AbstractHurtingProjectile projectile, Entity owner) {
        Vec3 nose = getNosePosition();
        // Lowers the projectile by half its height so its centre sits at the nose.
        projectile.setPos(nose.x, nose.y - projectile.getBbHeight() / 2.0, nose.z);
        projectile.setOwner(owner);
        level.addFreshEntity(projectile);
    }

    /** The helicopter a shot came from: its owner in combat, else the one its pilot rides. */
    static Entity firedFrom(Entity owner) {
        // A shot owned by a helicopter (combat) maps to that helicopter, and a pilot's shot maps
        // to whatever the pilot now rides, which is null if the pilot has left; a null owner stays
        // null.
        return owner == null || owner instanceof ThxEntityHelicopter ? owner : owner.getVehicle();
    }

    private void launchRocket(ServerLevel level, Entity owner, Vec3 direction) {
        ThxRocketEntity rocket = new ThxRocketEntity(ModEntities.ROCKET.get(), level);
        rocket.fly(direction, ROCKET_SPEED);
        launch(level, rocket, owner);
    }

    private void launchMissile(ServerLevel level, Entity owner, Vec3 direction) {
        ThxMissileEntity missile = new ThxMissileEntity(ModEntities.MISSILE.get(), level);
        missile.fly(direction, MISSILE_SPEED);
        launch(level, missile, owner);
    }

    /** None while builder mode is on. */
    public void fireRocket(ServerLevel level, Player pilot) {
        // The shot follows the pilot's look direction, not the helicopter's heading, and the gate
        // uses the flags reported by the pilot's client.
        if (!serverKnownBuilderMode) launchRocket(level, pilot, pilot.getLookAngle());
    }

    /** Only while missiles are armed and builder mode is off. */
    public void fireMissile(ServerLevel level, Player pilot) {
        if (!serverKnownBuilderMode && serverKnownMissilesEngaged) launchMissile(level, pilot, pilot.getLookAngle());
    }

    /**
     * Stores the tilt locally for this server and in synched data for the other clients.
     */
    public void applySyncedTilt(float pitch, float roll) {
        tiltPitch = pitch;
        tiltRoll = roll;
        entityData.set(DATA_TILT_PITCH, pitch);
        entityData.set(DATA_TILT_ROLL, roll);
    }

    public void setServerKnownAltitudeHold(boolean altitudeHold) { serverKnownAltitudeHold = altitudeHold; }
    public void setServerKnownMissilesEngaged(boolean missilesEngaged) { serverKnownMissilesEngaged = missilesEngaged; }
    public void setServerKnownBuilderMode(boolean builderMode) { serverKnownBuilderMode = builderMode; }
    /**
     * Clears the client's builder mode, so its next tilt sync reports it off.
     */
    public void forceDisableBuilderModeClientSide() { builderMode = false; }
    /**
     * Ten impacts destroy a helicopter from full health.
     */
    public void applyCollisionDamage(ServerLevel level) { addExternalDamagePercent(level, COLLISION_DAMAGE_PERCENT); }

    /** Removes that percent of max health; at none left the helicopter is destroyed and its riders let off. */
    public void addExternalDamagePercent(ServerLevel level, float percent) {
        // A helicopter that is already gone or dying ignores further damage, so it cannot die
        // twice.
        if (isRemoved() || isDeadOrDying()) return;
        // A value relative to max health: 25 percent of a max of 40 removes 10 health.
        setHealth(getHealth() - getMaxHealth() * percent / 100.0f);
        if (isDeadOrDying()) {
            die(level.damageSources().generic());
            // Removes it after death handling if die did not already do so.
            if (!isRemoved()) discard();
        }
    }

    /** Only helicopters of ownerUUID take part; a piloted one only loses its builder mode. */
    public void triggerFleetCombat(UUID ownerUUID, UUID enemyUUID) {
        // Only the server acts, and only for helicopters of the given owner.
        if (level().isClientSide() || !ownerUUID.equals(this.ownerUUID)) return;
        // A piloted helicopter does not engage; only builder mode is turned off, on the server and
        // on the pilot's client.
        if (getControllingPassenger() instanceof ServerPlayer pilot) {
            if (serverKnownBuilderMode) {
                serverKnownBuilderMode = false;
                ThxNetwork.sendBuilderModeForceDisable(pilot);
            }
            return;
        }
        // The counter restarts, so the first rocket comes 10 ticks after engaging; find-me and
        // hover end, while companion mode stays on and resumes after combat.
        combatTargetUUID = enemyUUID;
        combatTicks = 0;
        entityData.set(DATA_COMBAT, true);
        entityData.set(DATA_FIND_ME, false);
        entityData.set(DATA_AUTO_HOVER, false);
        if (THXConfig.enableLogging) LOGGER.info("THX DEBUG: helicopter {} engages {}", getId(), enemyUUID);
    }

    /** A player other than the owner hit it: the owner's fleet turns on the shooter. */
    public void onHitByWeapon(Player shooter) {
        // Unowned helicopters and the owner's own shots start nothing.
        if (level().isClientSide() || ownerUUID == null || ownerUUID.equals(shooter.getUUID())) return;
        // With the owner in this level the whole fleet responds; otherwise only this helicopter
        // does.
        Player owner = level().getPlayerByUUID(ownerUUID);
        if (owner != null) {
            ThxFleetCombatEvents.triggerFleetCombatForOwner(owner, shooter.getUUID());
        } else {
            triggerFleetCombat(ownerUUID, shooter.getUUID());
        }
    }

    public void onCombatKillConfirmed(UUID killedUUID) {
        // Only the death of the current target ends combat.
        if (isCombatModeActive() && killedUUID.equals(combatTargetUUID)) endCombat();
    }

    public void checkCombatTargetKilledByBlast(ServerLevel level) {
        if (isCombatModeActive() && findLivingTarget(level) == null) endCombat();
    }

    /** The combat target while it lives in this level, else null. */
    private Entity findLivingTarget(ServerLevel level) {
        Entity target = level.getEntity(combatTargetUUID);
        // An entity that is not living, or not alive, counts as no target.
        return target instanceof LivingEntity living && living.isAlive() ? target : null;
    }

    private void endCombat() {
        combatTargetUUID = null;
        combatTicks = 0;
        entityData.set(DATA_COMBAT, false);
    }

    /** Holds a point above and away from the target, faces it, fires rockets and now and then a missile past its own blast. */
    private void tickCombat(ServerLevel level, Entity target) {
        // Horizontal direction from the target to the helicopter; when directly above it,
        // normalize yields Vec3.ZERO and +x is used instead.
        Vec3 away = position().subtract(target.position());
        away = new Vec3(away.x, 0, away.z).normalize();
        if (away == Vec3.ZERO) away = new Vec3(1, 0, 0);
        // Target at the origin and helicopter at (30, y, 40): away is (0.6, 0, 0.8) and the
        // stand-off point is (7.2, 8, 9.6).
        Vec3 standOff = target.position().add(away.scale(COMBAT_STANDOFF_DISTANCE)).add(0, COMBAT_STANDOFF_HEIGHT, 0);
        flyTowards(standOff, target.position());

        combatTicks++;
        // Aims from the nose at the centre of the target's box; on every 60th tick a rocket and a
        // missile fire together.
        Vec3 aim = target.getBoundingBox().getCenter().subtract(getNosePosition());
        if (combatTicks % COMBAT_ROCKET_INTERVAL == 0) launchRocket(level, this, aim);
        // A missile needs the target farther than twice missileBlastPower: at blast power 3, more
        // than 6 blocks.
        if (combatTicks % COMBAT_MISSILE_INTERVAL == 0 && aim.length() > THXConfig.missileBlastPower * 2.0) launchMissile(level, this, aim);
    }

    private void toggleCompanion(Player owner) {
        boolean on = !isCompanionModeActive();
        entityData.set(DATA_COMPANION, on);
        // Turning companion mode on ends an auto-hover; turning it off leaves hovering as it was.
        if (on) entityData.set(DATA_AUTO_HOVER, false);
        announce(owner, "Companion mode", on);
    }

    /** A few blocks above and behind the owner; it holds its place while the owner is not in this level. */
    private Vec3 companionDestination(Level level) {
        Player owner = ownerUUID == null ? null : level.getPlayerByUUID(ownerUUID);
        // With no owner, or an owner absent or dead, it returns its own position, so flyTowards
        // holds it still.
        if (owner == null || !owner.isAlive()) return position();
        double yaw = Math.toRadians(owner.getYRot());
        // The reverse of the owner's forward vector: an owner at the origin with yaw 0 gives (0,
        // 4, -4).
        Vec3 behind = new Vec3(Math.sin(yaw), 0, -Math.cos(yaw)).scale(COMPANION_BEHIND);
        return owner.position().add(behind).add(0, COMPANION_HEIGHT, 0);
    }

    public void deactivateCompanionIfTargeting(UUID playerUUID) {
        // Only the owner's UUID turns companion mode off.
        if (isCompanionModeActive() && playerUUID.equals(ownerUUID)) entityData.set(DATA_COMPANION, false);
    }

    /** Starts flying to the player; returns why it can't, as a sentence for the player, or null. */
    public String activateFindMe(Player player) {
        if (getControllingPassenger() != null) {
            return "Your helicopter has a player aboard and can't come to you.";
        }
        if (isCombatModeActive()) {
            return "Your helicopter is in combat and can't come to you right now.";
        }
        // Sets the target and mode and ends an auto-hover; the flight itself happens in
        // tickAutonomous.
        findMeTargetUUID = player.getUUID();
        entityData.set(DATA_FIND_ME, true);
        entityData.set(DATA_AUTO_HOVER, false);
        return null;
    }

    /** Cruises at a safe height to a point beside the player, then lands there, which ends the mode. */
    private Vec3 findMeDestination(Level level) {
        Player target = level.getPlayerByUUID(findMeTargetUUID);
        // The mode ends when the player is not in this level or the helicopter stands on the
        // ground nearby.
        if (target == null || onGround() && isNear(target)) {
            entityData.set(DATA_FIND_ME, false);
            return null;
        }
        // The landing spot lies 4 blocks from the player, on the side the helicopter comes from.
        Vec3 side = position().subtract(target.position());
        side = new Vec3(side.x, 0, side.z).normalize();
        if (side == Vec3.ZERO) side = new Vec3(1, 0, 0);
        Vec3 landing = target.position().add(side.scale(FIND_ME_LANDING_OFFSET));
        // Ground height at the landing column, ignoring leaves.
        int groundY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.floor(landing.x), Mth.floor(landing.z));
        if (!isNear(target)) {
            double cruiseY = Math.max(groundY, target.getY()) + FIND_ME_CRUISE_HEIGHT;
            // While still far away it never aims below its current height.
            return new Vec3(landing.x, Math.max(getY(), cruiseY), landing.z);
        }
        // Aim below the ground so the landing stops on it.
        return new Vec3(landing.x, groundY - 1.0, landing.z);
    }

    private boolean isNear(Player target) {
        Vec3 offset = target.position().subtract(position());
        // Near means within 5 blocks horizontally.
        return new Vec3(offset.x, 0, offset.z).length() <= FIND_ME_LANDING_OFFSET + 1.0;
    }
}
