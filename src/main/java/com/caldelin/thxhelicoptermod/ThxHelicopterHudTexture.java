package com.caldelin.thxhelicoptermod;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

/**
 * Draws the cockpit instruments. Each helicopter (by entity id) has one dynamic texture per
 * instrument, registered with the texture manager on first use and redrawn and uploaded on every
 * call; each method returns that texture's Identifier.
 */
public final class ThxHelicopterHudTexture {

    private static final Map<Identifier, DynamicTexture> TEXTURES = new HashMap<>();

    // A 3x5 font: five rows of three bits, top row in the high bits, for the characters of CHARS.
    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.:/+%";
    private static final int[] GLYPHS = {
            0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7252, 0x7BEF, 0x7BCF,
            0x2BED, 0x6BAE, 0x3923, 0x6B6E, 0x79A7, 0x79A4, 0x396B, 0x5BED, 0x7497, 0x126A,
            0x5BAD, 0x4927, 0x5FED, 0x6B6D, 0x2B6A, 0x6BA4, 0x2B73, 0x6BAD, 0x388E, 0x7492,
            0x5B6F, 0x5B6A, 0x5BFD, 0x5AAD, 0x5A92, 0x72A7, 0x01C0, 0x0002, 0x0410, 0x12A4,
            0x05D0, 0x52A5};

    private static final int PANEL = 0xB0102018;
    private static final int FACE = 0xFF101010;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int GREEN = 0xFF40FF60;
    private static final int YELLOW = 0xFFFFD040;
    private static final int RED = 0xFFFF3030;
    private static final int SKY = 0xFF3A7BD5;
    private static final int GROUND = 0xFF8B5A2B;
    /** Blip colours by category: 0 hostile, 1 neutral, 2 helicopter. */
    private static final int[] BLIP_COLORS = {RED, YELLOW, 0xFF40D0FF};

    /** Pixels the nav-ball horizon moves per degree of pitch; the HUD line moves twice as far. */
    private static final double PITCH_PIXELS_PER_DEGREE = 0.3;

    private ThxHelicopterHudTexture() {
    }

    /** Altitude, X and Z, speed and heading as text over a horizon line moved by pitch and turned by roll. */
    public static Identifier update(int id, double altitude, double x, double z, double speed,
            float heading, float pitch, float roll) {
        return draw(id, "flight", 128, 64, img -> {
            fill(img, 0, 0, 128, 64, PANEL);
            double a = Math.toRadians(roll);
            double cy = 32 + pitch * PITCH_PIXELS_PER_DEGREE * 2;
            line(img, 64 - 80 * Math.cos(a), cy - 80 * Math.sin(a), 64 + 80 * Math.cos(a), cy + 80 * Math.sin(a), GREEN);
            // The fixed aircraft mark the horizon is read against.
            line(img, 52, 32, 60, 32, YELLOW);
            line(img, 68, 32, 76, 32, YELLOW);
            fill(img, 63, 31, 2, 2, YELLOW);
            text(img, "ALT " + Math.round(altitude), 2, 2, 2, WHITE);
            String hdg = String.format(Locale.ROOT, "HDG %03d", Math.round(heading) % 360);
            text(img, hdg, 126 - width(hdg, 2), 2, 2, WHITE);
            text(img, String.format(Locale.ROOT, "SPD %.1f", speed), 2, 52, 2, WHITE);
            String xs = "X " + Math.round(x);
            String zs = "Z " + Math.round(z);
            text(img, xs, 126 - width(xs, 1), 50, 1, WHITE);
            text(img, zs, 126 - width(zs, 1), 57, 1, WHITE);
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

    /** The tail number as text, as large as fits, on a clear background. */
    public static Identifier updateTailNumber(int id, String tail) {
        return draw(id, "tail_number", 80, 32, img -> {
            int scale = Math.max(1, Math.min(5, 78 / Math.max(1, width(tail, 1))));
            text(img, tail, (80 - width(tail, scale)) / 2, (32 - 5 * scale) / 2, scale, 0xFF000000);
        });
    }

    /** Sky over ground, split by a horizon moved by pitch and turned by roll. */
    public static Identifier updateNavBall(int id, float pitch, float roll) {
        return draw(id, "nav_ball", 32, 32, img -> {
            double a = Math.toRadians(roll);
            double shift = pitch * PITCH_PIXELS_PER_DEGREE;
            disc(img, 15, (px, py) -> {
                // Signed distance below the horizon line through (16, 16 + shift).
                double below = -(px - 16) * Math.sin(a) + (py - 16 - shift) * Math.cos(a);
                return below >= -0.5 && below < 0.5 ? WHITE : below > 0 ? GROUND : SKY;
            });
            line(img, 10, 16, 14, 16, YELLOW);
            line(img, 18, 16, 22, 16, YELLOW);
        });
    }

    /**
     * A radar scope with the heading up. Each blip's relX/relZ (-1..1, east and south) is turned by
     * the heading and placed within the circle in its category's colour.
     */
    public static Identifier updateRadar(int id, List<ThxHelicopterRenderState.RadarBlip> blips, float heading) {
        return draw(id, "radar", 64, 64, img -> {
            disc(img, 31, (px, py) -> Math.abs(Math.hypot(px - 32, py - 32) - 15.5) < 0.5 ? 0xFF1E6B2A : 0xFF0A2A10);
            // The helicopter itself, nose up; the blips are drawn over it.
            fill(img, 31, 28, 2, 6, WHITE);
            fill(img, 29, 31, 6, 2, WHITE);
            double h = Math.toRadians(heading);
            for (ThxHelicopterRenderState.RadarBlip blip : blips) {
                double sx = blip.relX * Math.cos(h) + blip.relZ * Math.sin(h);
                double sy = -blip.relX * Math.sin(h) + blip.relZ * Math.cos(h);
                int color = blip.category >= 0 && blip.category < BLIP_COLORS.length ? BLIP_COLORS[blip.category] : WHITE;
                fill(img, (int) Math.round(32 + sx * 28) - 1, (int) Math.round(32 + sy * 28) - 1, 3, 3, color);
            }
        });
    }

    /** A dial whose long needle turns once per 100 blocks of altitude and short needle once per 1000. */
    public static Identifier updateAltimeter(int id, double altitude) {
        return draw(id, "altimeter", 32, 32, img -> {
            disc(img, 15, (px, py) -> FACE);
            for (int i = 0; i < 10; i++) {
                needle(img, i * 36, 11, 13, WHITE);
            }
            needle(img, altitude / 1000 * 360, 0, 7, YELLOW);
            needle(img, altitude / 100 * 360, 0, 12, WHITE);
        });
    }

    /** A compass card turned by the heading under a fixed lubber line at the top. */
    public static Identifier updateCompass(int id, float heading) {
        return draw(id, "compass", 32, 32, img -> {
            disc(img, 15, (px, py) -> FACE);
            for (int i = 0; i < 12; i++) {
                needle(img, i * 30 - heading, 12, 13, WHITE);
            }
            String points = "NESW";
            for (int i = 0; i < 4; i++) {
                double a = Math.toRadians(i * 90 - heading);
                text(img, points.substring(i, i + 1), (int) Math.round(16 + 8 * Math.sin(a)) - 1,
                        (int) Math.round(16 - 8 * Math.cos(a)) - 2, 1, i == 0 ? RED : WHITE);
            }
            line(img, 16, 1, 16, 4, YELLOW);
        });
    }

    /** Registers the instrument's texture once, clears and redraws it, then uploads it. */
    private static Identifier draw(int id, String instrument, int w, int h, Consumer<NativeImage> painter) {
        Identifier key = Identifier.fromNamespaceAndPath("thxhelicoptermod", "hud/" + instrument + "_" + id);
        TextureManager manager = Minecraft.getInstance().getTextureManager();
        DynamicTexture texture = TEXTURES.get(key);
        if (texture == null || manager.getTexture(key) != texture) {
            texture = new DynamicTexture(key::toString, w, h, true);
            manager.register(key, texture);
            TEXTURES.put(key, texture);
        }
        NativeImage img = texture.getPixels();
        fill(img, 0, 0, w, h, 0);
        painter.accept(img);
        texture.upload();
        return key;
    }

    private interface Shade {
        int at(double px, double py);
    }

    /** Fills the centred circle of radius r by the shade at each pixel's centre, with a white rim. */
    private static void disc(NativeImage img, double r, Shade shade) {
        double c = img.getWidth() / 2.0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                double d = Math.hypot(x + 0.5 - c, y + 0.5 - c);
                if (d <= r) {
                    img.setPixel(x, y, d > r - 1 ? WHITE : shade.at(x + 0.5, y + 0.5));
                }
            }
        }
    }

    /** A radial stroke from radius r0 to r1 at the given degrees clockwise from the top. */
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

    /** Fills a w by h rectangle, clipped to the image. */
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

    /** Draws s in the 3x5 font, each font pixel a scale by scale square; unknown characters are blank. */
    private static void text(NativeImage img, String s, int x, int y, int scale, int color) {
        String upper = s.toUpperCase(Locale.ROOT);
        for (int i = 0; i < upper.length(); i++) {
            int g = CHARS.indexOf(upper.charAt(i));
            int bits = g < 0 ? 0 : GLYPHS[g];
            for (int bit = 0; bit < 15; bit++) {
                if ((bits >> (14 - bit) & 1) != 0) {
                    fill(img, x + (i * 4 + bit % 3) * scale, y + bit / 3 * scale, scale, scale, color);
                }
            }
        }
    }
}
