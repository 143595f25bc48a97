// Stand-in for Forge's PacketDistributor: to the server or to one player's client.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public record PacketDistributor<T>(boolean toServer) {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(true);
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(false);

    public PacketTarget noArg() {
        return new PacketTarget(toServer, null);
    }

    public PacketTarget with(T player) {
        return new PacketTarget(toServer, (ServerPlayer) player);
    }

    public record PacketTarget(boolean toServer, ServerPlayer player) {
    }
}
