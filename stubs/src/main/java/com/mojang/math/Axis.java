// Stand-in for Mojang's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

public enum Axis {
    /**
     * Only the three positive axes are here, where Minecraft's Axis is an interface with six, the
     * negative ones included.
     */
    XP, YP, ZP;

    public Quaternionf rotationDegrees(float d) {
        float r = (float) Math.toRadians(d);
        var q = new Quaternionf();
        return this == XP ? q.rotationX(r) : this == YP ? q.rotationY(r) : q.rotationZ(r);
    }
}
