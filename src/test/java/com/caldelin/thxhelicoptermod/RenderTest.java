package com.caldelin.thxhelicoptermod;

import static com.caldelin.thxhelicoptermod.Game.GIVE;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Frames rendered by the launcher: the models and the cockpit instruments written as PNG files. */
class RenderTest {
    static final String SCENE = Game.PLACE + "spawn cow c 10 64 0\nspawn zombie z -10 64 0\n" + GIVE
            + "use 0 63 -13\nname heli1 Mine\ninteract heli1\ntick 5\nrender A\n";

    static int[] pixels(Game game, String frame, String instrument) throws Exception {
        BufferedImage image = ImageIO.read(new File(game.dir.toFile(), frame + "/hud_" + instrument + ".png"));
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    static long count(int[] pixels, int argb) {
        return Arrays.stream(pixels).filter(p -> p == argb).count();
    }

    @Test
    void instrumentsShowTheHelicopterAndWhatIsAroundIt() throws Exception {
        Game game = new Game(SCENE + "explode 0.5 65 3 2\nview 90 0\ninput 1 0\ntick 10\nrender B\nstatus");
        String id = game.status("Mine").get(0).replaceAll(".*#(\\d+).*", "$1"), other = game.status("Helicopter").get(0).replaceAll(".*#(\\d+).*", "$1");
        int[] radar = pixels(game, "A", "radar_" + id);
        assertTrue(IntStream.of(0xFFFF3030, 0xFFFFD040, 0xFF40D0FF).allMatch(color -> count(radar, color) == 9), game.out);
        assertTrue(count(pixels(game, "B", "health_" + id), 0xFF101010) > count(pixels(game, "A", "health_" + id), 0xFF101010) + 20, game.out);
        assertTrue(count(pixels(game, "A", "tail_number_" + id), 0xFF000000) > 20, game.out);
        assertFalse(Arrays.equals(pixels(game, "A", "tail_number_" + id), pixels(game, "A", "tail_number_" + other)), game.out);
        assertFalse(Arrays.equals(pixels(game, "A", "compass_" + id), pixels(game, "B", "compass_" + id)), game.out);
        assertFalse(Arrays.equals(pixels(game, "A", "nav_ball_" + id), pixels(game, "B", "nav_ball_" + id)), game.out);
    }

    @Test
    void modelsAnimateFaceTheirMotionAndShowNamesToOthers() throws Exception {
        Game game = new Game(SCENE + "tick 1\nrender B\nview 90 0\ntick 1\nleftclick\ntick 2\nrender C\ndismount\ntick 1\nview 180 30\nrender D");
        String[] helicopters = game.out.lines().filter(l -> l.startsWith("model thx_helicopter")).toArray(String[]::new);
        assertNotEquals(helicopters[0].replaceAll(".*main_rotor=(\\S+).*", "$1"), helicopters[2].replaceAll(".*main_rotor=(\\S+).*", "$1"), game.out);
        assertTrue(game.out.lines().anyMatch(l -> l.startsWith("model ThxRocketModel") && l.contains("plusZ=(1.000,0.000,")), game.out);
        assertTrue(game.out.indexOf("nametag \"Mine\"") > game.out.indexOf("> render D"), game.out);
    }
}
