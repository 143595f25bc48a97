// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, String name) { super(level, name); }
    @Override public boolean isLocalPlayer() { return true; }

    @Override
    public void aiStep() {
        double yaw = Math.toRadians(getYRot());
        Vec3 walk = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw)).scale(zza * 0.2).add(new Vec3(Math.cos(yaw), 0, Math.sin(yaw)).scale(xxa * 0.2));
        if (!isPassenger()) setDeltaMovement(walk.x, getDeltaMovement().y, walk.z);
        super.aiStep();
    }
}
