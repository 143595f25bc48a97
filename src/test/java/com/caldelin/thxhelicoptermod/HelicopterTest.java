package com.caldelin.thxhelicoptermod;

import static com.caldelin.thxhelicoptermod.Game.BOARD;
import static com.caldelin.thxhelicoptermod.Game.GIVE;
import static com.caldelin.thxhelicoptermod.Game.PLACE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The helicopter and its item: placing, flying, dismounting, weapons, damage, cargo, inventory, sound. */
class HelicopterTest {

    @Test
    void placesOwnedHelicoptersWithTheirOwnTailNumbers() throws Exception {
        Game game = new Game(PLACE + GIVE + "use 6 63 0\nstatus");
        List<String> helicopters = game.status("Helicopter");
        assertEquals(2, helicopters.size(), game.out);
        String first = helicopters.get(0).replaceAll(".*getTailNumber=(\\S+).*", "$1");
        assertTrue(first.matches("N\\d{3}[A-Z]{2}") && helicopters.get(0).contains("getOwnerUUID=Steve"), game.out);
        assertFalse(helicopters.get(1).contains(first), game.out);
        assertEquals(64.0, game.at("Helicopter").get(1)[1]);
    }

    @Test
    void fliesFromThePilotsKeysInputAndView() throws Exception {
        Game game = new Game(BOARD + "status\nhold key.jump\ntick 20\nrelease key.jump\nstatus\n"
                + "press key.thxhelicoptermod.altitude_hold\ntick 20\nstatus\ninput 1 0\ntick 20\nstatus\n"
                + "press key.thxhelicoptermod.free_look\nview 90 0\ntick 10\nstatus\n"
                + "press key.thxhelicoptermod.cruise_control\ninput 0 0\ntick 10\nstatus\ntick 10\nstatus");
        List<double[]> at = game.at("Helicopter");
        assertTrue(at.get(1)[1] > at.get(0)[1] + 4, game.out);
        assertEquals(at.get(1)[1], at.get(2)[1], game.out);
        assertTrue(at.get(3)[2] > at.get(2)[2] + 2 && game.status("Helicopter").get(3).contains("isAltitudeHoldActive=true"), game.out);
        assertEquals(0.0, at.get(4)[3], game.out);
        double step = at.get(5)[2] - at.get(4)[2];
        assertTrue(step > 1 && Math.abs(at.get(6)[2] - at.get(5)[2] - step) < 0.01, game.out);
    }

    @Test
    void dismountingFollowsTheHeightRule() throws Exception {
        Game game = new Game(BOARD + "spawn cow cargo 2 64 0\ninteract cargo\ndismount\nstatus\ninteract heli1\n"
                + "hold key.jump\ntick 40\nrelease key.jump\ndismount\ndismount cargo\nstatus\n"
                + "press key.thxhelicoptermod.altitude_hold\ntick 1\nblock 2 73 0\ndismount\ntick 1\nstatus\n"
                + "spawn player Alex 9 64 9\ninteract heli1\nattack Alex Steve 50\nstatus");
        assertFalse(game.status("Steve").get(0).contains("riding"), game.out);
        assertTrue(game.has("You're too high to dismount!") && game.status("Steve").get(1).contains("riding"), game.out);
        assertFalse(game.status("Cow").get(1).contains("riding"), game.out);
        double[] steve = game.at("Steve").get(2);
        assertEquals(2.5, steve[0], game.out);
        assertEquals(74.0, steve[1], game.out);
        assertTrue(game.status("Helicopter").get(2).contains("isAutoHovering=true"), game.out);
        assertFalse(game.status("Steve").get(3).contains("riding"), game.out);
    }

    @Test
    void rocketsHurtMobsAndHelicopters() throws Exception {
        Game game = new Game(PLACE + GIVE + "use -12 63 0\nspawn cow c 0 64 6\n"
                + "interact heli1\ntick 2\nleftclick\ntick 10\nview 90 0\ntick 2\nleftclick\ntick 10\nstatus");
        assertEquals(4.0, game.at("Cow").get(0)[4], game.out);
        assertEquals(19.0, game.at("Helicopter").get(1)[4], game.out);
    }

    @Test
    void armedMissilesBlowUpWithTheConfiguredPowerAndSpareRiders() throws Exception {
        Game game = new Game("config missile_blast_power 4.0\n" + PLACE + GIVE + "use 0 63 16\n"
                + "spawn cow c 0 64 18\ninteract c\nspawn zombie z 0.5 64 10\ninteract heli1\ntick 2\nrightclick\ntick 10\n"
                + "press key.thxhelicoptermod.missile_toggle\ntick 1\nrightclick\ntick 10\nstatus");
        assertEquals(1, game.out.split("\\[explosion\\] power 4.0").length - 1, game.out);
        assertTrue(game.has("[death] Zombie") && game.has("hits [Helicopter]") && game.at("Cow").get(0)[4] == 10, game.out);
    }

    @Test
    void builderModeStopsBothWeapons() throws Exception {
        Game game = new Game(BOARD + "spawn cow c 0 64 6\npress key.thxhelicoptermod.builder_mode\n"
                + "press key.thxhelicoptermod.missile_toggle\ntick 1\nleftclick\nrightclick\ntick 10\nstatus");
        assertTrue(game.has("Builder mode: ON") && !game.has("[explosion]"), game.out);
        assertEquals(10.0, game.at("Cow").get(0)[4], game.out);
    }

    @Test
    void rammingAWallCostsDamageOnce() throws Exception {
        Game game = new Game(BOARD + "block -1 64 12\nblock 0 64 12\nblock 1 64 12\nblock -1 65 12\nblock 0 65 12\nblock 1 65 12\n"
                + "block -1 66 12\nblock 0 66 12\nblock 1 66 12\ninput 1 0\ntick 60\nstatus");
        assertEquals(18.0, game.at("Helicopter").get(0)[4], game.out);
    }

    @Test
    void loadsMobsAsCargoUpToFourRiders() throws Exception {
        Game game = new Game(PLACE + "spawn cow a 2 64 0\ninteract a\nspawn cow b -2 64 0\ninteract b\n"
                + "spawn cow c 0 64 3\ninteract c\ninteract heli1\nspawn cow d 0 64 -3\ninteract d\nstatus");
        assertEquals(3, game.out.split("Cow loaded aboard!").length - 1, game.out);
        assertFalse(game.status("Cow").get(3).contains("riding"), game.out);
    }

    @Test
    void keepsItsInventoryAcrossASave() throws Exception {
        Game game = new Game(BOARD + "inventory\nput minecraft:diamond 3\nsave\ninteract heli1\ninventory");
        assertTrue(game.has("[screen] slot 0: 3 minecraft:diamond"), game.out);
    }

    @Test
    void engineSoundStartsWithThePilotAndEndsAfterSpinDown() throws Exception {
        String out = new Game(BOARD + "tick 5\ndismount\ntick 100").out;
        int dismount = out.indexOf("> dismount");
        assertTrue(out.indexOf("[sound] play thxhelicoptermod:helicopter.engine") < dismount
                && out.indexOf("[sound] stop thxhelicoptermod:helicopter.engine") > dismount, out);
    }

    @Test
    void configIsWrittenReadAndChecked() throws Exception {
        Game game = new Game(BOARD + "hold key.jump\ntick 60\nrelease key.jump\npress key.thxhelicoptermod.altitude_hold\n"
                + "press key.thxhelicoptermod.missile_toggle\nview 0 30\ntick 1\nconfig missile_blast_power 4.0\nrightclick\ntick 40\n"
                + "config missile_blast_power 99\nrightclick\ntick 40");
        assertTrue(game.has("[explosion] power 4.0") && game.has("[config] warning: missile_blast_power") && game.has("[explosion] power 12.0"), game.out);
        String file = Files.readString(game.dir.resolve("config/thxhelicoptermod-common.toml"));
        assertTrue(file.contains("missile_blast_power = 12.0") && file.contains("rotor_speed_percent = 70"), file);
    }
}
