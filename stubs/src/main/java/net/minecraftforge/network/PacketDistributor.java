// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

/**
 * Targets keep only the player, not which distributor made them, unlike Forge.
 */
public enum PacketDistributor {
    SERVER, PLAYER;
    public PacketTarget noArg() { return new PacketTarget(null); }
    public PacketTarget with(ServerPlayer p) { return new PacketTarget(p); }
    public record PacketTarget(ServerPlayer player) {}
}
