// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;
    public Vec3(double a, double b, double c) { x = a; y = b; z = c; }
    public Vec3 add(double a, double b, double c) { return new Vec3(x + a, y + b, z + c); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
    public Vec3 multiply(double a, double b, double c) { return new Vec3(x * a, y * b, z * c); }
    public double lengthSqr() { return x * x + y * y + z * z; }
    public double length() { return Math.sqrt(lengthSqr()); }
    public double horizontalDistance() { return Math.sqrt(x * x + z * z); }
    public Vec3 normalize() { return length() < 1.0E-5 ? ZERO : scale(1.0 / length()); }
    public double distanceToSqr(Vec3 v) { return subtract(v).lengthSqr(); }
    public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }

    public static Vec3 directionFromRotation(float p, float y) {
        double a = Math.toRadians(y), b = Math.toRadians(p);
        return new Vec3(-Math.sin(a) * Math.cos(b), -Math.sin(b), Math.cos(a) * Math.cos(b));
    }

    /**
     * Rounds each part to two decimals, unlike Minecraft's Vec3, which prints the full doubles.
     */
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
