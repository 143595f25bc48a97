// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public enum PacketDistributor {
    SERVER, PLAYER;
    public PacketTarget noArg() { return new PacketTarget(null); }
    public PacketTarget with(ServerPlayer player) { return new PacketTarget(player); }
    public record PacketTarget(ServerPlayer player) {}
}
