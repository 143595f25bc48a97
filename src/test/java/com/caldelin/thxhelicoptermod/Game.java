package com.caldelin.thxhelicoptermod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/** Runs the launcher in stubs/ on a script, in a fresh JVM and game folder, and reads what it printed. */
final class Game {
    static final String GIVE = "give thxhelicoptermod:helicopter_icon\n", PLACE = GIVE + "use 0 63 0\n", BOARD = PLACE + "interact heli1\ntick 2\n";
    static final String KEY = "press key.thxhelicoptermod.", BLAST = "config missile_blast_power 4.0\n";
    static final Pattern POSITION = Pattern.compile(" \\((-?[\\d.]+), (-?[\\d.]+), (-?[\\d.]+)\\) yaw (-?[\\d.]+) health ([\\d.]+)");

    final Path dir;
    final String out;

    Game(String script) {
        try {
            dir = Files.createTempDirectory("thx");
            Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                    System.getProperty("java.class.path"), "net.minecraft.client.main.Main").directory(dir.toFile()).redirectErrorStream(true).start();
            try (Writer in = game.outputWriter()) {
                in.write(script);
            }
            out = new String(game.getInputStream().readAllBytes());
            game.waitFor();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asserts each condition, with the output as the message. */
    void check(boolean... conditions) {
        for (boolean condition : conditions) {
            assertTrue(condition, out);
        }
    }

    boolean has(String... texts) {
        return Stream.of(texts).allMatch(out::contains);
    }

    int count(String regex) {
        return out.split(regex).length - 1;
    }

    /** The status lines of the entities of that name, in the order printed. */
    List<String> status(String name) {
        return out.lines().filter(l -> l.startsWith("[status]") && l.contains(" " + name + " ")).toList();
    }

    boolean shows(String name, int i, String text) {
        return status(name).get(i).contains(text);
    }

    /** The first group of the regex in the i-th status line of that name. */
    String get(String name, int i, String regex) {
        return status(name).get(i).replaceAll(".*" + regex + ".*", "$1");
    }

    /** x, y, z, yaw and health from each of those status lines. */
    List<double[]> at(String name) {
        return status(name).stream().map(POSITION::matcher).map(m -> {
            m.find();
            return IntStream.rangeClosed(1, 5).mapToDouble(g -> Double.parseDouble(m.group(g))).toArray();
        }).toList();
    }

    double[] at(String name, int i) {
        return at(name).get(i);
    }
}
