// Stand-in for Mojang's Axis: rotations about the positive X, Y and Z axes.
package com.mojang.math;

import org.joml.Quaternionf;

public enum Axis {
    XP, YP, ZP;

    public Quaternionf rotationDegrees(float degrees) {
        float radians = (float) Math.toRadians(degrees);
        Quaternionf q = new Quaternionf();
        return this == XP ? q.rotationX(radians) : this == YP ? q.rotationY(radians) : q.rotationZ(radians);
    }
}
