package com.caldelin.thxhelicoptermod;

import static com.caldelin.thxhelicoptermod.Game.BOARD;
import static com.caldelin.thxhelicoptermod.Game.GIVE;
import static com.caldelin.thxhelicoptermod.Game.PLACE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The helicopter without a pilot: fleet combat, kill credit, companion and find-me. */
class AutonomousTest {
    static final String ALEX = "spawn player Alex 20 64 20\ngive thxhelicoptermod:helicopter_icon Alex\n";

    @Test
    void fleetsFightEachOtherUntilTheEnemyDies() throws Exception {
        Game game = new Game("config missile_blast_power 4.0\n" + BOARD + GIVE + "use 10 63 -10\n"
                + ALEX + "use 30 63 30 Alex\npress key.thxhelicoptermod.builder_mode\ntick 1\nattack Alex Steve 2\nstatus\ntick 200\nstatus");
        List<String> helicopters = game.status("Helicopter");
        assertTrue(game.has("[chat Steve] Combat detected! Builder Mode disabled."), game.out);
        assertTrue(helicopters.get(1).contains("isCombatModeActive=true") && helicopters.get(2).contains("isCombatModeActive=true"), game.out);
        assertTrue(game.has("[death] Alex") && game.at("Alex").get(1)[4] == 0, game.out);
        assertFalse(helicopters.get(3).contains("isCombatModeActive") || helicopters.get(4).contains("isCombatModeActive"), game.out);
    }

    @Test
    void aRocketFromAnotherPlayerTurnsTheOwnersFleetOnHim() throws Exception {
        Game game = new Game(BOARD + ALEX + "use 0 63 12 Alex\ngive thxhelicoptermod:helicopter_icon Alex\nuse 30 63 30 Alex\n"
                + "leftclick\ntick 8\nstatus");
        List<String> helicopters = game.status("Helicopter");
        assertEquals(19.0, game.at("Helicopter").get(1)[4], game.out);
        assertTrue(helicopters.get(1).contains("isCombatModeActive=true") && helicopters.get(2).contains("isCombatModeActive=true"), game.out);
        assertFalse(helicopters.get(0).contains("isCombatModeActive"), game.out);
    }

    @Test
    void aCompanionFollowsItsOwnerUntilHeLandsAndLeaves() throws Exception {
        Game game = new Game(PLACE + "sneak on\ninteract heli1\nsneak off\ninput 1 0\ntick 250\ninput 0 0\ntick 40\nstatus\n"
                + GIVE + "use 4 63 54\ninteract heli2\nhold key.jump\ntick 40\nrelease key.jump\n"
                + "press key.thxhelicoptermod.altitude_hold\ntick 1\nblock 6 73 54\ndismount\ntick 40\nstatus\n"
                + "interact heli2\npress key.thxhelicoptermod.altitude_hold\nhold key.thxhelicoptermod.descend\ntick 60\ndismount\ntick 1\nstatus");
        double[] steve = game.at("Steve").get(0), companion = game.at("Helicopter").get(0);
        assertEquals(50.5, steve[2], game.out);
        assertTrue(Math.hypot(companion[0] - steve[0], companion[2] - steve[2]) < 8 && companion[1] > 66, game.out);
        assertTrue(game.status("Helicopter").get(1).contains("isCompanionModeActive=true") && game.at("Steve").get(1)[1] == 74, game.out);
        assertFalse(game.status("Helicopter").get(3).contains("isCompanionModeActive"), game.out);
    }

    @Test
    void findMeComesLandsOrSaysWhyNot() throws Exception {
        Game game = new Game("command /thxhelicoptermod findme\nconsole thxhelicoptermod findme\n" + GIVE
                + "use 20 63 0\ncommand /thxhelicoptermod findme\ntick 200\nstatus\ninteract heli1\ncommand /thxhelicoptermod findme");
        assertTrue(game.has("[chat Steve] No helicopter of yours could be found in a loaded chunk.")
                && game.has("[console] A player is required to run this command here")
                && game.has("[chat Steve] I'm on my way, 20 blocks!")
                && game.has("[chat Steve] Your helicopter has a player aboard and can't come to you."), game.out);
        double[] helicopter = game.at("Helicopter").get(0);
        assertTrue(helicopter[1] == 64 && Math.abs(helicopter[0] - 0.5) <= 5 && !game.status("Helicopter").get(0).contains("FindMe"), game.out);
    }

    @Test
    void findMeRebuildsAHelicopterFromAnotherDimension() throws Exception {
        Game game = new Game("dimension the_nether\n" + PLACE + "name heli1 Bird\ninteract heli1\ninventory\nput minecraft:diamond 3\n"
                + "dismount\nstatus\ndimension overworld\ncommand /thxhelicoptermod findme\nstatus\ntick 100\ninteract heli1\ninventory");
        String tail = game.status("Bird").get(0).replaceAll(".*(getTailNumber=\\S+).*", "$1");
        String rebuilt = game.status("Bird").get(1);
        assertTrue(rebuilt.contains(" overworld (2.50, 69.00, 0.50)") && rebuilt.contains(tail) && rebuilt.contains("getOwnerUUID=Steve"), game.out);
        assertTrue(game.has("I'm on my way, 0 blocks!") && game.out.endsWith("[screen] slot 0: 3 minecraft:diamond\n"), game.out);
    }
}
