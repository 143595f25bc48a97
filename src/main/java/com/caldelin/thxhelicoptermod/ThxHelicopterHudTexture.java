package com.caldelin.thxhelicoptermod;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntBinaryOperator;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

/**
 * Draws the cockpit instruments: one dynamic texture per helicopter (by entity id) and instrument,
 * redrawn on every call. Each method returns that texture's Identifier.
 */
public final class ThxHelicopterHudTexture {

    private static final Map<Identifier, DynamicTexture> TEXTURES = new HashMap<>();

    // A 3x5 font: per character of CHARS, four hex digits holding five rows of three bits, top first.
    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.:/+%";
    private static final String GLYPHS = "7B6F2C9773E773CF5BC979CF79EF72527BEF7BCF2BED6BAE39236B6E79A779A4396B5BED"
            + "7497126A5BAD49275FED6B6D2B6A6BA42B736BAD388E74925B6F5B6A5BFD5AAD5A9272A701C00002041012A405D052A5";

    private static final int FACE = 0xFF101010, WHITE = 0xFFFFFFFF, GREEN = 0xFF40FF60, YELLOW = 0xFFFFD040, RED = 0xFFFF3030;
    /** Radar blip colours by category: 0 hostile, 1 neutral, 2 helicopter. */
    private static final int[] BLIP_COLORS = {RED, YELLOW, 0xFF40D0FF};
    /** Nav-ball horizon shift in pixels per degree of pitch; the flight panel's moves twice as far. */
    private static final double PITCH_PIXELS = 0.3;

    private ThxHelicopterHudTexture() {
    }

    /** Altitude, heading, speed, X and Z over a horizon moved by pitch and turned by roll. */
    public static Identifier update(int id, double altitude, double x, double z, double speed,
            float heading, float pitch, float roll) {
        return draw(id, "flight", 128, 64, img -> {
            fill(img, 0, 0, 128, 64, 0xB0102018);
            double a = Math.toRadians(roll), cy = 32 + pitch * PITCH_PIXELS * 2, dx = 80 * Math.cos(a), dy = 80 * Math.sin(a);
            line(img, 64 - dx, cy - dy, 64 + dx, cy + dy, GREEN);
            // The fixed aircraft mark.
            fill(img, 52, 32, 9, 1, YELLOW);
            fill(img, 68, 32, 9, 1, YELLOW);
            fill(img, 63, 31, 2, 2, YELLOW);
            text(img, "ALT " + Math.round(altitude), 2, 2, 2, WHITE);
            text(img, String.format(Locale.ROOT, "SPD %.1f", speed), 2, 52, 2, WHITE);
            textRight(img, String.format(Locale.ROOT, "HDG %03d", Math.round(heading) % 360), 2, 2);
            textRight(img, "X " + Math.round(x), 50, 1);
            textRight(img, "Z " + Math.round(z), 57, 1);
        });
    }

    /** A bar filled in proportion to the health left, 100 less the damage percent. */
    public static Identifier updateHealthBar(int id, float damagePercent) {
        return draw(id, "health", 64, 8, img -> {
            float left = 100 - Math.max(0, Math.min(100, damagePercent));
            fill(img, 0, 0, 64, 8, FACE);
            fill(img, 1, 1, Math.round(62 * left / 100), 6, left > 50 ? GREEN : left > 25 ? YELLOW : RED);
        });
    }

    /** The tail number, as large as fits, on a clear background. */
    public static Identifier updateTailNumber(int id, String tail) {
        return draw(id, "tail_number", 80, 32, img -> {
            int scale = Math.max(1, Math.min(5, 78 / Math.max(1, width(tail, 1))));
            text(img, tail, (80 - width(tail, scale)) / 2, (32 - 5 * scale) / 2, scale, 0xFF000000);
        });
    }

    /** Sky over ground, split by a horizon moved by pitch and turned by roll. */
    public static Identifier updateNavBall(int id, float pitch, float roll) {
        return draw(id, "nav_ball", 32, 32, img -> {
            double a = Math.toRadians(roll), shift = pitch * PITCH_PIXELS;
            disc(img, 15, (px, py) -> {
                double below = -(px + 0.5 - 16) * Math.sin(a) + (py + 0.5 - 16 - shift) * Math.cos(a);
                return below >= -0.5 && below < 0.5 ? WHITE : below > 0 ? 0xFF8B5A2B : 0xFF3A7BD5;
            });
            fill(img, 10, 16, 5, 1, YELLOW);
            fill(img, 18, 16, 5, 1, YELLOW);
        });
    }

    /** A radar scope, heading up, each blip (relX/relZ -1..1, east and south) in its category's colour. */
    public static Identifier updateRadar(int id, List<ThxHelicopterRenderState.RadarBlip> blips, float heading) {
        return draw(id, "radar", 64, 64, img -> {
            disc(img, 31, (px, py) -> Math.abs(Math.hypot(px + 0.5 - 32, py + 0.5 - 32) - 15.5) < 0.5 ? 0xFF1E6B2A : 0xFF0A2A10);
            // The helicopter itself, under the blips.
            fill(img, 31, 28, 2, 6, WHITE);
            fill(img, 29, 31, 6, 2, WHITE);
            double h = Math.toRadians(heading), cos = Math.cos(h), sin = Math.sin(h);
            for (ThxHelicopterRenderState.RadarBlip b : blips) {
                double sx = b.relX * cos + b.relZ * sin, sy = -b.relX * sin + b.relZ * cos;
                int color = b.category >= 0 && b.category < 3 ? BLIP_COLORS[b.category] : WHITE;
                fill(img, (int) Math.round(32 + sx * 28) - 1, (int) Math.round(32 + sy * 28) - 1, 3, 3, color);
            }
        });
    }

    /** A dial whose long needle turns once per 100 blocks of altitude and short needle once per 1000. */
    public static Identifier updateAltimeter(int id, double altitude) {
        return draw(id, "altimeter", 32, 32, img -> {
            dial(img, 10, 0, 11);
            needle(img, altitude / 1000 * 360, 0, 7, YELLOW);
            needle(img, altitude / 100 * 360, 0, 12, WHITE);
        });
    }

    /** A compass card turned by the heading under a fixed lubber line at the top. */
    public static Identifier updateCompass(int id, float heading) {
        return draw(id, "compass", 32, 32, img -> {
            dial(img, 12, -heading, 12);
            for (int i = 0; i < 4; i++) {
                double a = Math.toRadians(i * 90 - heading);
                text(img, "NESW".substring(i, i + 1), (int) Math.round(16 + 8 * Math.sin(a)) - 1,
                        (int) Math.round(16 - 8 * Math.cos(a)) - 2, 1, i == 0 ? RED : WHITE);
            }
            fill(img, 16, 1, 1, 4, YELLOW);
        });
    }

    private static Identifier draw(int id, String instrument, int w, int h, Consumer<NativeImage> painter) {
        Identifier key = Identifier.fromNamespaceAndPath("thxhelicoptermod", "hud/" + instrument + "_" + id);
        TextureManager manager = Minecraft.getInstance().getTextureManager();
        DynamicTexture texture = TEXTURES.get(key);
        if (texture == null || manager.getTexture(key) != texture) {
            manager.register(key, texture = new DynamicTexture(key::toString, w, h, true));
            TEXTURES.put(key, texture);
        }
        fill(texture.getPixels(), 0, 0, w, h, 0);
        painter.accept(texture.getPixels());
        texture.upload();
        return key;
    }

    /** The centred circle of radius r in each pixel's shade, inside a white rim. */
    private static void disc(NativeImage img, double r, IntBinaryOperator shade) {
        double c = img.getWidth() / 2.0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                double d = Math.hypot(x + 0.5 - c, y + 0.5 - c);
                if (d <= r) {
                    img.setPixel(x, y, d > r - 1 ? WHITE : shade.applyAsInt(x, y));
                }
            }
        }
    }

    private static void dial(NativeImage img, int n, float first, double r0) {
        disc(img, 15, (px, py) -> FACE);
        for (int i = 0; i < n; i++) {
            needle(img, i * 360 / n + first, r0, 13, WHITE);
        }
    }

    /** A stroke from radius r0 to r1, at degrees clockwise from the top. */
    private static void needle(NativeImage img, double degrees, double r0, double r1, int color) {
        double a = Math.toRadians(degrees), c = img.getWidth() / 2.0, s = Math.sin(a), k = -Math.cos(a);
        line(img, c + r0 * s, c + r0 * k, c + r1 * s, c + r1 * k, color);
    }

    private static void line(NativeImage img, double x0, double y0, double x1, double y1, int color) {
        int steps = (int) Math.ceil(Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)));
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            fill(img, (int) Math.floor(x0 + (x1 - x0) * t), (int) Math.floor(y0 + (y1 - y0) * t), 1, 1, color);
        }
    }

    private static void fill(NativeImage img, int x, int y, int w, int h, int color) {
        for (int py = Math.max(0, y); py < Math.min(img.getHeight(), y + h); py++) {
            for (int px = Math.max(0, x); px < Math.min(img.getWidth(), x + w); px++) {
                img.setPixel(px, py, color);
            }
        }
    }

    private static int width(String s, int scale) {
        return Math.max(0, s.length() * 4 - 1) * scale;
    }

    private static void textRight(NativeImage img, String s, int y, int scale) {
        text(img, s, 126 - width(s, scale), y, scale, WHITE);
    }

    /** Each font pixel is a scale by scale square; unknown characters are blank. */
    private static void text(NativeImage img, String s, int x, int y, int scale, int color) {
        s = s.toUpperCase(Locale.ROOT);
        for (int i = 0; i < s.length(); i++) {
            int g = CHARS.indexOf(s.charAt(i));
            int bits = g < 0 ? 0 : Integer.parseInt(GLYPHS, 4 * g, 4 * g + 4, 16);
            for (int bit = 0; bit < 15; bit++) {
                if ((bits >> (14 - bit) & 1) != 0) {
                    fill(img, x + (i * 4 + bit % 3) * scale, y + bit / 3 * scale, scale, scale, color);
                }
            }
        }
    }
}
