// Stand-in for Minecraft's PartPose.
package net.minecraft.client.model.geom.builders;

public class PartPose {
    public static final PartPose ZERO = new PartPose();
    /**
     * The offset is ignored and ZERO is returned.
     */
    public static PartPose offset(float x, float y, float z) { return ZERO; }
}
