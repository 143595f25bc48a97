/*
 * Paints cockpit instruments into dynamic textures, one per helicopter id and instrument, and
 * returns the identifier the renderer uses. Each public update method gives draw a painter; draw
 * finds or registers the texture, clears it, runs the painter and uploads the pixels, so every
 * call redraws the whole image. Painters use small helpers: fill for clipped rectangles, line,
 * disc, dial and needle for round gauges, and text for a 3x5 bitmap font read from CHARS and
 * GLYPHS. It relies on the client's texture manager.
 */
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
import net.minecraft.resources.Identifier;

/** Cockpit instrument textures, one per helicopter (entity id) and instrument. */
public final class ThxHelicopterHudTexture {

    /**
     * Keyed by the same identifier draw registers, so each instrument reuses one texture from
     * frame to frame.
     */
    private static final Map<Identifier, DynamicTexture> TEXTURES = new HashMap<>();

    // A 3x5 font: a blank glyph, then per character of CHARS three base-32 digits of 15 bits, top row first.
    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.:/+%";
    private static final String GLYPHS = "000urfb4nsv7sufmu9uefuffsiiuvfuufavdqtee93qreud7ud4ebbmvdt4n4jamtdi97nvdqrdaraqt4arjqtde4et4imrfmramvtmldmkisl70e000210g4l41egkl5";

    private static final int FACE = 0xFF101010, WHITE = 0xFFFFFFFF, GREEN = 0xFF40FF60, YELLOW = 0xFFFFD040, RED = 0xFFFF3030;

    public static Identifier update(int id, double altitude, double x, double z, double speed, float heading, float pitch, float roll) {
        return draw(id, "flight", 128, 64, img -> {
            fill(img, 0xB0102018, 0, 0, 128, 64);
            // Twice the nav ball's pitch scale.
            double a = Math.toRadians(roll), cy = 32 + pitch * 0.6, dx = 80 * Math.cos(a), dy = 80 * Math.sin(a);
            line(img, 64 - dx, cy - dy, 64 + dx, cy + dy, GREEN);
            // A fixed yellow marker: two short bars with a dot between them.
            fill(img, YELLOW, 52, 32, 9, 1, 68, 32, 9, 1, 63, 31, 2, 2);
            text(img, "ALT " + Math.round(altitude), 2, 2, 2, WHITE);
            text(img, String.format(Locale.ROOT, "SPD %.1f", speed), 2, 52, 2, WHITE);
            // A heading of 360 prints as 000.
            textRight(img, String.format(Locale.ROOT, "HDG %03d", Math.round(heading) % 360), 2, 2);
            textRight(img, "X " + Math.round(x), 50, 1);
            textRight(img, "Z " + Math.round(z), 57, 1);
        });
    }

    public static Identifier updateHealthBar(int id, float damagePercent) {
        return draw(id, "health", 64, 8, img -> {
            // Health left in percent: at 30 percent damage the bar is green and round(43.4) = 43
            // pixels long.
            float left = 100 - Math.max(0, Math.min(100, damagePercent));
            fill(img, FACE, 0, 0, 64, 8);
            fill(img, left > 50 ? GREEN : left > 25 ? YELLOW : RED, 1, 1, Math.round(62 * left / 100), 6);
        });
    }

    public static Identifier updateTailNumber(int id, String tail) {
        return draw(id, "tail_number", 80, 32, img -> {
            // The largest scale from 1 to 5 that fits 78 pixels: "N042KT" is 23 pixels wide at
            // scale 1, so scale 3, drawn 69 wide at x 5, y 8.
            int scale = Math.max(1, Math.min(5, 78 / Math.max(1, width(tail, 1))));
            text(img, tail, (80 - width(tail, scale)) / 2, (32 - 5 * scale) / 2, scale, 0xFF000000);
        });
    }

    public static Identifier updateNavBall(int id, float pitch, float roll) {
        return draw(id, "nav_ball", 32, 32, img -> {
            double a = Math.toRadians(roll);
            disc(img, 15, (px, py) -> {
                // Signed distance from a horizon line turned by roll and moved 0.3 pixels per
                // degree of pitch; within half a pixel of it is white, below it brown, above it
                // blue.
                double below = -(px - 15.5) * Math.sin(a) + (py - 15.5 - pitch * 0.3) * Math.cos(a);
                return below >= -0.5 && below < 0.5 ? WHITE : below > 0 ? 0xFF8B5A2B : 0xFF3A7BD5;
            });
            fill(img, YELLOW, 10, 16, 5, 1, 18, 16, 5, 1);
        });
    }

    /** A radar scope, heading up, each blip (relX/relZ -1..1, east and south) in its category's colour. */
    public static Identifier updateRadar(int id, List<ThxHelicopterRenderState.RadarBlip> blips, float heading) {
        return draw(id, "radar", 64, 64, img -> {
            // A ring at radius 15.5 marks half the range.
            disc(img, 31, (px, py) -> Math.abs(Math.hypot(px - 31.5, py - 31.5) - 15.5) < 0.5 ? 0xFF1E6B2A : 0xFF0A2A10);
            fill(img, WHITE, 31, 28, 2, 6, 29, 31, 6, 2);
            double h = Math.toRadians(heading), cos = Math.cos(h), sin = Math.sin(h);
            for (ThxHelicopterRenderState.RadarBlip b : blips) {
                // Turns each blip by the heading, then puts it 28 pixels per unit from the centre;
                // blips outside the image are clipped by fill.
                double sx = b.relX * cos + b.relZ * sin, sy = -b.relX * sin + b.relZ * cos;
                // Hostile, neutral, helicopter.
                int color = b.category >= 0 && b.category < 3 ? new int[] {RED, YELLOW, 0xFF40D0FF}[b.category] : WHITE;
                fill(img, color, (int) Math.round(32 + sx * 28) - 1, (int) Math.round(32 + sy * 28) - 1, 3, 3);
            }
        });
    }

    public static Identifier updateAltimeter(int id, double altitude) {
        return draw(id, "altimeter", 32, 32, img -> {
            dial(img, 10, 0, 11);
            // The short needle makes a turn per 1000 of altitude and the long one per 100: at 250
            // they point at 90 and 180 degrees.
            needle(img, altitude / 1000 * 360, 0, 7, YELLOW);
            needle(img, altitude / 100 * 360, 0, 12, WHITE);
        });
    }

    public static Identifier updateCompass(int id, float heading) {
        return draw(id, "compass", 32, 32, img -> {
            // The 12 tick marks and the letters turn against the heading, so the top of the dial
            // is the current heading; N is red.
            dial(img, 12, -heading, 12);
            for (int i = 0; i < 4; i++) {
                double a = Math.toRadians(i * 90 - heading);
                text(img, "NESW".charAt(i) + "", (int) Math.round(16 + 8 * Math.sin(a)) - 1,
                        (int) Math.round(16 - 8 * Math.cos(a)) - 2, 1, i == 0 ? RED : WHITE);
            }
            fill(img, YELLOW, 16, 1, 1, 4);
        });
    }

    private static Identifier draw(int id, String instrument, int w, int h, Consumer<NativeImage> painter) {
        Identifier key = Identifier.fromNamespaceAndPath("thxhelicoptermod", "hud/" + instrument + "_" + id);
        DynamicTexture texture = TEXTURES.get(key);
        // A new texture is made when none is cached or the manager holds a different one under
        // this key.
        if (texture == null || Minecraft.getInstance().getTextureManager().getTexture(key) != texture)
            Minecraft.getInstance().getTextureManager().register(key, texture = new DynamicTexture(key::toString, w, h, true));
        TEXTURES.put(key, texture);
        // Clears the whole image to 0 before painting.
        fill(texture.getPixels(), 0, 0, 0, w, h);
        painter.accept(texture.getPixels());
        texture.upload();
        return key;
    }

    /** A centred disc of radius r, shaded per pixel, with a white rim. */
    private static void disc(NativeImage img, double r, IntBinaryOperator shade) {
        double c = img.getWidth() / 2.0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) {
                // Measured from pixel centres; the outermost pixel of the disc becomes the white
                // rim.
                double d = Math.hypot(x + 0.5 - c, y + 0.5 - c);
                if (d <= r)
                    img.setPixel(x, y, d > r - 1 ? WHITE : shade.applyAsInt(x, y));
            }
    }

    private static void dial(NativeImage img, int n, float first, double r0) {
        disc(img, 15, (px, py) -> FACE);
        for (int i = 0; i < n; i++)
            needle(img, i * 360 / n + first, r0, 13, WHITE);
    }

    /** A stroke from radius r0 to r1 of a 32-pixel dial, at degrees clockwise from the top. */
    private static void needle(NativeImage img, double degrees, double r0, double r1, int color) {
        // Image y grows downward, so up is -cos and clockwise is +sin.
        double a = Math.toRadians(degrees), s = Math.sin(a), k = -Math.cos(a);
        line(img, 16 + r0 * s, 16 + r0 * k, 16 + r1 * s, 16 + r1 * k, color);
    }

    private static void line(NativeImage img, double x0, double y0, double x1, double y1, int color) {
        // One step per pixel along the longer axis leaves no gaps; a zero-length line draws one
        // pixel.
        int n = (int) Math.ceil(Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)));
        for (int i = 0; i <= n; i++) {
            double t = (double) i / Math.max(1, n);
            fill(img, color, (int) Math.floor(x0 + (x1 - x0) * t), (int) Math.floor(y0 + (y1 - y0) * t), 1, 1);
        }
    }

    /** Fills each x, y, width, height rectangle of r. */
    private static void fill(NativeImage img, int color, int... r) {
        // Reads r four values at a time and clips each rectangle to the image.
        for (int i = 0; i < r.length; i += 4)
            for (int y = Math.max(0, r[i + 1]); y < Math.min(img.getHeight(), r[i + 1] + r[i + 3]); y++)
                for (int x = Math.max(0, r[i]); x < Math.min(img.getWidth(), r[i] + r[i + 2]); x++)
                    img.setPixel(x, y, color);
    }

    private static int width(String s, int scale) {
        // Three pixels per glyph plus a one-pixel gap, minus the last gap: "AB" is 7 wide at scale
        // 1.
        return Math.max(0, s.length() * 4 - 1) * scale;
    }

    private static void textRight(NativeImage img, String s, int y, int scale) {
        // Right-aligns at x 126, which suits the 128-pixel flight texture.
        text(img, s, 126 - width(s, scale), y, scale, WHITE);
    }

    private static void text(NativeImage img, String s, int x, int y, int scale, int color) {
        s = s.toUpperCase(Locale.ROOT);
        for (int i = 0; i < s.length(); i++) {
            // Each glyph takes three base-32 digits, after the blank glyph's three; a character
            // not in CHARS gets index -1 and so the blank glyph.
            int g = 3 * CHARS.indexOf(s.charAt(i)) + 3, bits = Integer.parseInt(GLYPHS, g, g + 3, 32);
            for (int bit = 0; bit < 15; bit++)
                if ((bits >> (14 - bit) & 1) != 0)
                    fill(img, color, x + (i * 4 + bit % 3) * scale, y + bit / 3 * scale, scale, scale);
        }
    }
}
