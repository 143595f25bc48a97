// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static int floor(double v) { return (int) Math.floor(v); }
    public static float clamp(float v, float a, float b) { return Math.max(a, Math.min(b, v)); }
    public static double clamp(double v, double a, double b) { return Math.max(a, Math.min(b, v)); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
}
