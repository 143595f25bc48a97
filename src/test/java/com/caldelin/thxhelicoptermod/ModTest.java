/*
 * Checks what the mod sets up game-wide through short Game scripts: the registered item, sound and
 * entity, the findme command's console reply, its seven key mappings, and the hooks run on respawn
 * and on explosions.
 */
package com.caldelin.thxhelicoptermod;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Loading the mod and its game-wide hooks. */
class ModTest {

    @Test
    void loadsItsRegistriesHooksAndCommand() {
        Game game = new Game("console thxhelicoptermod findme");
        game.check(game.has("[loader] items [thxhelicoptermod:helicopter_icon], sounds [thxhelicoptermod:helicopter.engine]",
                "[loader] entity thxhelicoptermod:helicopter max_health 20.0", "[console] A player is required to run this command here"));
    }

    @Test
    void registersItsKeyMappingsUnderItsCategory() {
        Game game = new Game("keys");
        game.check(game.count(" thxhelicoptermod:thx_controls") == 7, game.has("[key] key.thxhelicoptermod.builder_mode thxhelicoptermod:thx_controls"));
        // Default keys are GLFW key codes (printable 32-96, others 256-348), one each.
        List<Integer> keys = game.out.lines().filter(l -> l.contains("thx_controls")).map(l -> Integer.valueOf(l.replaceAll(".* ", ""))).toList();
        // Each thx_controls line ends in its key code, which is parsed here; seven distinct codes
        // mean no two mappings share a default key.
        game.check(keys.stream().distinct().count() == 7, keys.stream().allMatch(k -> k >= 32 && k <= 96 || k >= 256 && k <= 348));
    }

    @Test
    void respawningClearsRiding() {
        Game game = new Game(Game.BOARD + "status\nrespawn\nstatus");
        game.check(game.shows("Steve", 0, "riding"), !game.shows("Steve", 1, "riding"));
    }

    @Test
    void explosionsSpareRidersButHurtTheHelicopter() {
        Game game = new Game(Game.BOARD + "explode 0.5 65 3 2\nstatus");
        // The blast beside the boarded helicopter must lower its health below 20 while Steve,
        // riding it, keeps all 20.
        game.check(game.has("hits [Helicopter]\n"), game.at("Helicopter", 0)[4] < 20, game.at("Steve", 0)[4] == 20);
    }
}
