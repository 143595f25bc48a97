// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer(ServerLevel l, String n) { super(l, n); }
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public void teleportTo(ServerLevel d, double x, double y, double z) {
        stopRiding();
        level().removeEntity(this);
        setPos(x, y, z);
        d.addFreshEntity(this);
    }
}
