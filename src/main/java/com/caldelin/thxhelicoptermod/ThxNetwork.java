package com.caldelin.thxhelicoptermod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ThxNetwork {

    // Just an ID to identify our separate mod channel from other mods
    public static final SimpleChannel CHANNEL = ChannelBuilder
            .named(Identifier.fromNamespaceAndPath("thxhelicoptermod", "main"))
            .networkProtocolVersion(1)
            .simpleChannel();

    // Registers the packets and how each one is handled on the receiving side.
    public static void register() {
        CHANNEL.messageBuilder(FireRocketPacket.class)
                .encoder(FireRocketPacket::encode)
                .decoder(FireRocketPacket::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.getSender();
                    if (player != null && player.getVehicle() instanceof ThxEntityHelicopter thx) {
                        thx.fireRocket(player.level(), player);
                    }
                })
                .add();

        CHANNEL.messageBuilder(FireMissilePacket.class)
                .encoder(FireMissilePacket::encode)
                .decoder(FireMissilePacket::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.getSender();
                    if (player != null && player.getVehicle() instanceof ThxEntityHelicopter thx) {
                        thx.fireMissile(player.level(), player);
                    }
                })
                .add();

        // Register TiltSyncPacket: client -> server
        CHANNEL.messageBuilder(TiltSyncPacket.class)
                .encoder(TiltSyncPacket::encode)
                .decoder(TiltSyncPacket::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.getSender();
                    if (player != null && player.getVehicle() instanceof ThxEntityHelicopter thx) {
                        thx.applySyncedTilt(msg.pitch, msg.roll);
                        thx.setServerKnownAltitudeHold(msg.altitudeHold);
                        thx.setServerKnownMissilesEngaged(msg.missilesEngaged);
                        // Mirror the sending client's builder mode flag on the server.
                        thx.setServerKnownBuilderMode(msg.builderMode);
                    }
                })
                .add();

        // ── CollisionDamagePacket client -> server ──────────────────────────
        // Sent by the client to have the server apply collision damage.
        CHANNEL.messageBuilder(CollisionDamagePacket.class)
                .encoder(CollisionDamagePacket::encode)
                .decoder(CollisionDamagePacket::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.getSender();
                    if (player != null && player.getVehicle() instanceof ThxEntityHelicopter thx) {
                        thx.applyCollisionDamage(player.level());
                    }
                })
                .add();

        // ── BuilderModeForceDisablePacket server -> client ───────────────────
        // Tells the riding player's client to turn its client-side builder mode
        // flag off because combat was detected.
        CHANNEL.messageBuilder(BuilderModeForceDisablePacket.class)
                .encoder(BuilderModeForceDisablePacket::encode)
                .decoder(BuilderModeForceDisablePacket::decode)
                .consumerMainThread((msg, ctx) -> {
                    Minecraft mc = Minecraft.getInstance();
                    if (mc.player != null && mc.player.getVehicle() instanceof ThxEntityHelicopter thx) {
                        thx.forceDisableBuilderModeClientSide();
                        mc.player.sendSystemMessage(
                                Component.literal(
                                        "Combat detected! Builder Mode disabled."));
                    }
                })
                .add();
    }

    // Sends the fire rocket packet to server - publicly callable for fire of the rocket
    public static void sendFireRocket() {
        CHANNEL.send(new FireRocketPacket(), PacketDistributor.SERVER.noArg());
    }

    // Sends the fire missile packet to server - publicly callable
    public static void sendFireMissile() {
        CHANNEL.send(new FireMissilePacket(), PacketDistributor.SERVER.noArg());
    }

    // Sends the tilt sync packet to server - tilt angles plus altitude-hold, missile and builder mode flags
    public static void sendTiltSync(float pitch, float roll, boolean altitudeHold, boolean missilesEngaged, boolean builderMode) {
        CHANNEL.send(
                new TiltSyncPacket(pitch, roll, altitudeHold, missilesEngaged, builderMode),
                PacketDistributor.SERVER.noArg()
        );
    }

    // Sends the collision damage packet to server
    public static void sendCollisionDamage() {
        CHANNEL.send(new CollisionDamagePacket(), PacketDistributor.SERVER.noArg());
    }

    // Helper the server uses to tell the pilot's client to disable builder mode
    // locally (client-side flag reset).
    public static void sendBuilderModeForceDisable(ServerPlayer pilot) {
        CHANNEL.send(
                new BuilderModeForceDisablePacket(),
                PacketDistributor.PLAYER.with(pilot)
        );
    }

    // ── Packet definitions ─────────────────────────────────────────────────────

    /** Client → server: fire a rocket. The payload is a single placeholder byte. */
    public static class FireRocketPacket {
        public static void encode(FireRocketPacket msg, FriendlyByteBuf buf) { buf.writeByte(0); }
        public static FireRocketPacket decode(FriendlyByteBuf buf) { buf.readByte(); return new FireRocketPacket(); }
    }

    /** Client → server: fire a missile. The payload is a single placeholder byte. */
    public static class FireMissilePacket {
        public static void encode(FireMissilePacket msg, FriendlyByteBuf buf) { buf.writeByte(0); }
        public static FireMissilePacket decode(FriendlyByteBuf buf) { buf.readByte(); return new FireMissilePacket(); }
    }

    /**
     * Client → server: pushes current tilt angles, altitude-hold state and the
     * missile/builder-mode flags to the server.
     */
    public static class TiltSyncPacket {
        public final float pitch;
        public final float roll;
        public final boolean altitudeHold;
        public final boolean missilesEngaged;
        public final boolean builderMode;

        public TiltSyncPacket(float pitch, float roll, boolean altitudeHold, boolean missilesEngaged, boolean builderMode) {
            this.pitch = pitch;
            this.roll = roll;
            this.altitudeHold = altitudeHold;
            this.missilesEngaged = missilesEngaged;
            this.builderMode = builderMode;
        }

        public static void encode(TiltSyncPacket msg, FriendlyByteBuf buf) {
            buf.writeFloat(msg.pitch);
            buf.writeFloat(msg.roll);
            buf.writeBoolean(msg.altitudeHold);
            buf.writeBoolean(msg.missilesEngaged);
            buf.writeBoolean(msg.builderMode);
        }

        public static TiltSyncPacket decode(FriendlyByteBuf buf) {
            return new TiltSyncPacket(buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
        }
    }
    /**
     * Client → server: asks the server to apply collision damage to the
     * helicopter the sender is riding.
     */
    public static class CollisionDamagePacket {
        public static void encode(CollisionDamagePacket msg, FriendlyByteBuf buf) { buf.writeByte(0); }
        public static CollisionDamagePacket decode(FriendlyByteBuf buf) { buf.readByte(); return new CollisionDamagePacket(); }
    }

    /**
     * Server → pilot: force the Builder Mode flag off on the client riding
     * the helicopter.
     */
    public static class BuilderModeForceDisablePacket {
        public static void encode(BuilderModeForceDisablePacket msg, FriendlyByteBuf buf) { buf.writeByte(0); }
        public static BuilderModeForceDisablePacket decode(FriendlyByteBuf buf) { buf.readByte(); return new BuilderModeForceDisablePacket(); }
    }
}
