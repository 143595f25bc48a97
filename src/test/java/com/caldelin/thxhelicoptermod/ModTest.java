package com.caldelin.thxhelicoptermod;

import static com.caldelin.thxhelicoptermod.Game.BOARD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Loading the mod and the game-wide hooks: attributes, listeners, command, keys, respawn, explosions. */
class ModTest {

    @Test
    void loadsItsRegistriesHooksAndCommand() throws Exception {
        Game game = new Game("console thxhelicoptermod findme");
        assertTrue(game.has("[loader] items [thxhelicoptermod:helicopter_icon], sounds [thxhelicoptermod:helicopter.engine]")
                && game.has("[loader] entity thxhelicoptermod:helicopter max_health 20.0")
                && game.has("[console] A player is required to run this command here"), game.out);
    }

    @Test
    void registersItsKeyMappingsUnderItsCategory() throws Exception {
        Game game = new Game("keys");
        assertEquals(7, game.out.split(" thxhelicoptermod:thx_controls").length - 1, game.out);
        assertTrue(game.has("[key] key.thxhelicoptermod.builder_mode thxhelicoptermod:thx_controls"), game.out);
    }

    @Test
    void respawningClearsRiding() throws Exception {
        Game game = new Game(BOARD + "status\nrespawn\nstatus");
        assertTrue(game.status("Steve").get(0).contains("riding"), game.out);
        assertFalse(game.status("Steve").get(1).contains("riding"), game.out);
    }

    @Test
    void explosionsSpareRidersButHurtTheHelicopter() throws Exception {
        Game game = new Game(BOARD + "explode 0.5 65 3 2\nstatus");
        assertTrue(game.has("hits [Helicopter]\n") && game.at("Helicopter").get(0)[4] < 20, game.out);
        assertEquals(20.0, game.at("Steve").get(0)[4], game.out);
    }
}
