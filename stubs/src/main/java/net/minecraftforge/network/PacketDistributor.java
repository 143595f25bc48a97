// Stand-in for Forge's PacketDistributor: to the server, or to a player's client.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public enum PacketDistributor {
    SERVER, PLAYER;

    public PacketTarget noArg() { return new PacketTarget(null); }
    public PacketTarget with(ServerPlayer player) { return new PacketTarget(player); }

    public record PacketTarget(ServerPlayer player) {}
}
