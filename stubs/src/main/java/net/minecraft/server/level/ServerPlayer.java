// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public void teleportTo(ServerLevel destination, double x, double y, double z) {
        stopRiding();
        level().removeEntity(this);
        setPos(x, y, z);
        destination.addFreshEntity(this);
    }
}
