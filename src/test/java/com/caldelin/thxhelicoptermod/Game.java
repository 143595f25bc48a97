package com.caldelin.thxhelicoptermod;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the launcher in stubs/ (the game's part) on a script, in a fresh JVM and game folder, and
 * reads what it printed.
 */
final class Game {
    static final String GIVE = "give thxhelicoptermod:helicopter_icon\n", PLACE = GIVE + "use 0 63 0\n";
    static final String BOARD = PLACE + "interact heli1\ntick 2\n";
    static final Pattern POSITION = Pattern.compile(" \\((-?[\\d.]+), (-?[\\d.]+), (-?[\\d.]+)\\) yaw (-?[\\d.]+) health ([\\d.]+)");

    final Path dir;
    final String out;

    Game(String script) throws Exception {
        dir = Files.createTempDirectory("thx");
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "net.minecraft.client.main.Main").directory(dir.toFile())
                .redirectErrorStream(true).start();
        try (Writer in = game.outputWriter()) {
            in.write(script);
        }
        out = new String(game.getInputStream().readAllBytes());
        game.waitFor();
    }

    boolean has(String text) {
        return out.contains(text);
    }

    /** The status lines of the entities of that name, in the order printed. */
    List<String> status(String name) {
        return out.lines().filter(l -> l.startsWith("[status]") && l.contains(" " + name + " ")).toList();
    }

    /** x, y, z, yaw and health from each of those status lines. */
    List<double[]> at(String name) {
        List<double[]> found = new ArrayList<>();
        for (String line : status(name)) {
            Matcher m = POSITION.matcher(line);
            m.find();
            found.add(new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)),
                    Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4)), Double.parseDouble(m.group(5))});
        }
        return found;
    }
}
