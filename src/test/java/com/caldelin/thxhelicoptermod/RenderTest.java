/*
 * Renders scene frames through the launcher and checks what they leave behind: per-frame PNG files
 * of each cockpit instrument, plus the model and nametag lines printed while drawing. SCENE places
 * two helicopters between a cow and a zombie, names the boarded one Mine and renders frame A.
 */
package com.caldelin.thxhelicoptermod;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Frames rendered by the launcher: models, and cockpit instruments as PNG files. */
class RenderTest {
    static final String SCENE = Game.PLACE + "spawn cow c 10 64 0\nspawn zombie z -10 64 0\n" + Game.GIVE
            + "use 0 63 -13\nname heli1 Mine\ninteract heli1\ntick 5\nrender A\n";

    static int[] pixels(Game game, String frame, String instrument) throws Exception {
        // Files sit in a folder named for the frame as hud_<instrument>.png, and callers pass the
        // instrument name with the helicopter's id already appended.
        BufferedImage image = ImageIO.read(new File(game.dir.toFile(), frame + "/hud_" + instrument + ".png"));
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    static long count(int[] pixels, int argb) {
        return Arrays.stream(pixels).filter(p -> p == argb).count();
    }

    @Test
    void instrumentsShowTheHelicopterAndWhatIsAroundIt() throws Exception {
        Game game = new Game(SCENE + "explode 0.5 65 3 2\nview 90 0\ninput 1 0\ntick 10\nrender B\nstatus");
        String id = "_" + game.get("Mine", 0, "#(\\d+)"), other = "_" + game.get("Helicopter", 0, "#(\\d+)");
        int[] radar = pixels(game, "A", "radar" + id);
        // Frame A's radar must hold exactly 9 pixels of each of three marker colours, and the
        // explosion must darken more than 20 extra health-gauge pixels by frame B.
        game.check(IntStream.of(0xFFFF3030, 0xFFFFD040, 0xFF40D0FF).allMatch(color -> count(radar, color) == 9),
                count(pixels(game, "B", "health" + id), 0xFF101010) > count(pixels(game, "A", "health" + id), 0xFF101010) + 20,
                count(pixels(game, "A", "tail_number" + id), 0xFF000000) > 20,
                !Arrays.equals(pixels(game, "A", "tail_number" + id), pixels(game, "A", "tail_number" + other)),
                !Arrays.equals(pixels(game, "A", "compass" + id), pixels(game, "B", "compass" + id)),
                !Arrays.equals(pixels(game, "A", "nav_ball" + id), pixels(game, "B", "nav_ball" + id)));
    }

    @Test
    void modelsAnimateFaceTheirMotionAndShowNamesToOthers() {
        Game game = new Game(SCENE + "tick 1\nrender B\nview 90 0\ntick 1\nleftclick\ntick 2\nrender C\ndismount\ntick 1\nview 180 30\nrender D");
        String[] rotors = game.out.lines().filter(l -> l.startsWith("model thx_helicopter")).map(l -> l.replaceAll(".*main_rotor=(\\S+).*", "$1"))
                .toArray(String[]::new);
        // Rotor entries 0 and 2 come from frames A and B; the rocket fired at yaw 90 must print
        // its model +Z axis as world +X.
        game.check(!rotors[0].equals(rotors[2]), game.out.lines().anyMatch(l -> l.startsWith("model ThxRocketModel") && l.contains("plusZ=(1.000,0.000,")),
                game.out.indexOf("nametag \"Mine\"") > game.out.indexOf("> render D"));
    }
}
