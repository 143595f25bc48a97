// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public LocalPlayer(net.minecraft.world.level.Level l, String n) { super(l, n); }
    public boolean isLocalPlayer() { return true; }

    public void aiStep() {
        // Input is scaled by a fixed 0.2, not by the game's movement speed.
        double y = Math.toRadians(getYRot()), s = Math.sin(y), c = Math.cos(y), f = zza * 0.2, r = xxa * 0.2;
        if (!isPassenger()) setDeltaMovement(-s * f + c * r, getDeltaMovement().y, c * f + s * r);
        super.aiStep();
    }
}
