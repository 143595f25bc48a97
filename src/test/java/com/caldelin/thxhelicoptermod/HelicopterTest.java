/*
 * Plays scripted games through Game to test a piloted helicopter end to end: placing it with the
 * item, flying from keys and view, getting on and off, rockets and missiles, cargo, inventory,
 * engine sound and the config file. Status indexes count every printed [status] line of that name
 * in script order.
 */
package com.caldelin.thxhelicoptermod;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The helicopter and its item. */
class HelicopterTest {

    @Test
    void placesOwnedHelicoptersWithTheirOwnTailNumbers() {
        Game game = new Game(Game.PLACE + Game.GIVE + "use 6 63 0\nstatus");
        game.check(game.status("Helicopter").size() == 2);
        String first = game.get("Helicopter", 0, "getTailNumber=(\\S+)");
        // The item places at the block above the one clicked, giving y = 64 for block 63; the
        // second line must not contain the first tail number, so two equal random draws fail the
        // test.
        game.check(first.matches("N\\d{3}[A-Z]{2}"), game.shows("Helicopter", 0, "getOwnerUUID=Steve"), !game.shows("Helicopter", 1, first),
                game.at("Helicopter", 1)[1] == 64);
    }

    @Test
    void fliesFromThePilotsKeysInputAndView() {
        // Status phases: 0 boarded, 1 after climbing, 2 under altitude hold, 3 after pushing
        // forward, 4 and 5 in pitch lock with input released, 6 in free look turned to yaw 90, 7
        // and 8 under cruise control.
        Game game = new Game(Game.BOARD + "status\nhold key.jump\ntick 20\nrelease key.jump\nstatus\n" + Game.KEY + "altitude_hold\ntick 20\nstatus\n"
                + "input 1 0\ntick 20\nstatus\n" + Game.KEY + "pitch_lock\ninput 0 0\ntick 10\nstatus\ntick 10\nstatus\n" + Game.KEY + "pitch_lock\n"
                + Game.KEY + "free_look\nview 90 0\ntick 10\nstatus\n" + Game.KEY + "cruise_control\ntick 10\nstatus\ntick 10\nstatus");
        List<double[]> at = game.at("Helicopter");
        double step = at.get(7)[2] - at.get(6)[2];
        // Pitch lock must keep speeding up with input released, free look must leave yaw at
        // exactly 0, and cruise control must repeat a z step of over one block to within 0.02.
        game.check(at.get(1)[1] > at.get(0)[1] + 4, at.get(1)[1] == at.get(2)[1], at.get(3)[2] > at.get(2)[2] + 2,
                game.shows("Helicopter", 3, "isAltitudeHoldActive=true"), at.get(5)[2] - at.get(4)[2] > at.get(4)[2] - at.get(3)[2],
                Double.compare(at.get(6)[3], 0) == 0, step > 1 && Math.abs(at.get(8)[2] - at.get(7)[2] - step) < 0.02);
    }

    @Test
    void dismountingFollowsTheHeightRule() {
        Game game = new Game(Game.BOARD + "spawn cow cargo 2 64 0\ninteract cargo\ndismount\nstatus\ninteract heli1\nhold key.jump\ntick 40\n"
                + "release key.jump\ndismount\ndismount cargo\nstatus\n" + Game.KEY + "altitude_hold\ntick 1\nblock 2 73 0\ndismount\ntick 1\nstatus\n"
                + "spawn player Alex 9 64 9\ninteract heli1\nattack Alex Steve 50\nstatus");
        // The cargo cow can be unloaded in the air though Steve is refused; his third line follows
        // stepping onto the block at (2, 73, 0), so he stands at x = 2.5, y = 74, and his fourth
        // follows a 50-point attack.
        double[] steve = game.at("Steve", 2);
        game.check(!game.shows("Steve", 0, "riding"), game.has("You're too high to dismount!"), game.shows("Steve", 1, "riding"),
                !game.shows("Cow", 1, "riding"), steve[0] == 2.5, steve[1] == 74, game.shows("Helicopter", 2, "isAutoHovering=true"),
                !game.shows("Steve", 3, "riding"));
    }

    @Test
    void rocketsHurtMobsAndHelicopters() {
        Game game = new Game(Game.PLACE + Game.GIVE + "use -12 63 0\nspawn cow c 0 64 6\ninteract heli1\ntick 2\nleftclick\ntick 10\n"
                + "view 90 0\ntick 2\nleftclick\ntick 10\nstatus");
        // The first rocket hits the cow 6 blocks ahead, taking it from 10 to 4 health; yaw 90
        // faces -X, so the second hits the helicopter 12 blocks that way, taking it from 20 to 19.
        game.check(game.at("Cow", 0)[4] == 4, game.at("Helicopter", 1)[4] == 19);
    }

    @Test
    void armedMissilesBlowUpWithTheConfiguredPowerAndSpareRiders() {
        Game game = new Game(Game.BLAST + Game.PLACE + Game.GIVE + "use 0 63 16\nspawn cow c 0 64 18\ninteract c\nspawn zombie z 0.5 64 10\n"
                + "interact heli1\ntick 2\nrightclick\ntick 10\n" + Game.KEY + "missile_toggle\ntick 1\nrightclick\ntick 10\nstatus");
        // The rightclick before missile_toggle must give no explosion, since exactly one at power
        // 4.0 is counted; the cow, loaded as a rider, keeps its full 10 health.
        game.check(game.count("\\[explosion\\] power 4.0") == 1, game.has("[death] Zombie", "hits [Helicopter]"), game.at("Cow", 0)[4] == 10);
    }

    @Test
    void builderModeStopsBothWeapons() {
        Game game = new Game(Game.BOARD + "spawn cow c 0 64 6\n" + Game.KEY + "builder_mode\n" + Game.KEY + "missile_toggle\n"
                + "tick 1\nleftclick\nrightclick\ntick 10\nstatus");
        game.check(game.has("Builder mode: ON"), !game.has("[explosion]"), game.at("Cow", 0)[4] == 10);
    }

    @Test
    void rammingAWallCostsDamageOnce() {
        Game game = new Game(Game.BOARD + "block -1 64 16\nblock 0 64 16\nblock 1 64 16\nblock -1 65 16\nblock 0 65 16\nblock 1 65 16\n"
                + "block -1 66 16\nblock 0 66 16\nblock 1 66 16\ninput 1 0\ntick 25\n" + Game.KEY + "cruise_control\ninput 0 0\ntick 40\nstatus");
        // A 3×3 wall at z = 16 covers x -1..1 and y 64..66; cruise control pushes into it for 40
        // ticks, yet health falls only once, from 20 to 18.
        game.check(game.at("Helicopter", 0)[4] == 18);
    }

    @Test
    void loadsMobsAsCargoUpToFourRiders() {
        Game game = new Game(Game.PLACE + "spawn cow a 2 64 0\ninteract a\nspawn cow b -2 64 0\ninteract b\nspawn cow c 0 64 3\ninteract c\n"
                + "interact heli1\nspawn cow d 0 64 -3\ninteract d\nstatus");
        // Three cows and Steve fill the four seats, so cow d, the fourth Cow line, stays off.
        game.check(game.count("Cow loaded aboard!") == 3, !game.shows("Cow", 3, "riding"));
    }

    @Test
    void keepsItsInventoryAcrossASave() {
        Game game = new Game(Game.BOARD + "inventory\nput minecraft:diamond 3\nsave\ninteract heli1\ninventory");
        game.check(game.has("[screen] slot 0: 3 minecraft:diamond"));
    }

    @Test
    void engineSoundStartsWithThePilotAndEndsAfterSpinDown() {
        Game game = new Game(Game.BOARD + "tick 5\ndismount\ntick 100");
        int dismount = game.out.indexOf("> dismount");
        game.check(game.out.indexOf("[sound] play thxhelicoptermod:helicopter.engine") < dismount,
                game.out.indexOf("[sound] stop thxhelicoptermod:helicopter.engine") > dismount);
    }

    @Test
    void configIsWrittenReadAndChecked() throws Exception {
        Game game = new Game(Game.BOARD + "hold key.jump\ntick 60\nrelease key.jump\n" + Game.KEY + "altitude_hold\n" + Game.KEY + "missile_toggle\n"
                + "view 0 30\ntick 1\n" + Game.BLAST + "rightclick\ntick 40\nconfig missile_blast_power 99\nrightclick\ntick 40");
        String file = Files.readString(game.dir.resolve("config/thxhelicoptermod-common.toml"));
        // Setting 99 prints a warning, and the next blast uses 12.0, which the file then holds;
        // rotor_speed_percent is written as 70 though the script never sets it.
        game.check(game.has("[explosion] power 4.0", "[config] warning: missile_blast_power", "[explosion] power 12.0"),
                file.contains("missile_blast_power = 12.0"), file.contains("rotor_speed_percent = 70"));
    }
}
