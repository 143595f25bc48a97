/*
 * Runs whole games through Game scripts to test helicopters with no pilot at the controls: fleets
 * entering and leaving combat, a companion trailing its owner, and findme calling a helicopter or
 * rebuilding it across dimensions. Indexes given to shows and at count every [status] line of that
 * name in script order, so they depend on how many such entities exist when each status runs.
 */
package com.caldelin.thxhelicoptermod;

import org.junit.jupiter.api.Test;

/** The helicopter without a pilot. */
class AutonomousTest {
    static final String ALEX = "spawn player Alex 20 64 20\ngive thxhelicoptermod:helicopter_icon Alex\n";
    static final String FIND = "command /thxhelicoptermod findme\n", COMBAT = "isCombatModeActive", FIGHTING = COMBAT + "=true";

    @Test
    void fleetsFightEachOtherUntilTheEnemyDies() {
        Game game = new Game(Game.BLAST + Game.BOARD + Game.GIVE + "use 10 63 -10\n" + ALEX + "use 30 63 30 Alex\n" + Game.KEY + "builder_mode\n"
                + "tick 1\nattack Alex Steve 2\nstatus\ntick 200\nstatus");
        // Steve places two helicopters and Alex one, so indexes 0–2 come from the status right
        // after the attack and 3–5 from the one 200 ticks later, when Alex's second line must show
        // health 0.
        game.check(game.has("[chat Steve] Combat detected! Builder Mode disabled.", "[death] Alex"), game.shows("Helicopter", 1, FIGHTING),
                game.shows("Helicopter", 2, FIGHTING), game.at("Alex", 1)[4] == 0, !game.shows("Helicopter", 3, COMBAT),
                !game.shows("Helicopter", 4, COMBAT));
    }

    @Test
    void aPilotsMissileThatKillsTheTargetEndsCombat() {
        Game game = new Game(Game.PLACE + "spawn player Alex 0.5 64 100\nattack Alex Steve 2\ninteract heli1\n" + Game.KEY + "missile_toggle\n"
                + "tick 2\nstatus\nrightclick\ntick 80\nstatus");
        game.check(game.shows("Helicopter", 0, FIGHTING), game.has("[death] Alex"), !game.shows("Helicopter", 1, COMBAT));
    }

    @Test
    void aRocketFromAnotherPlayerTurnsTheOwnersFleetOnHim() {
        Game game = new Game(Game.BOARD + ALEX + "use 0 63 12 Alex\ngive thxhelicoptermod:helicopter_icon Alex\nuse 30 63 30 Alex\n"
                + "leftclick\ntick 8\nstatus");
        // The rocket takes helicopter index 1 from 20 to 19 health; indexes 1 and 2 must then be
        // fighting while index 0 stays out of combat.
        game.check(game.at("Helicopter", 1)[4] == 19, game.shows("Helicopter", 1, FIGHTING), game.shows("Helicopter", 2, FIGHTING),
                !game.shows("Helicopter", 0, COMBAT));
    }

    @Test
    void aCompanionFollowsItsOwnerUntilHeLandsAndLeaves() {
        Game game = new Game(Game.PLACE + "sneak on\ninteract heli1\nsneak off\ninput 1 0\ntick 250\ninput 0 0\ntick 40\nstatus\n" + Game.GIVE
                + "use 4 63 54\ninteract heli2\nhold key.jump\ntick 40\nrelease key.jump\n" + Game.KEY + "altitude_hold\ntick 1\n"
                + "block 6 73 54\ndismount\ntick 40\nstatus\ninteract heli2\n" + Game.KEY + "altitude_hold\nhold key.thxhelicoptermod.descend\n"
                + "tick 60\ndismount\ntick 1\nstatus");
        double[] steve = game.at("Steve", 0), companion = game.at("Helicopter", 0);
        // The statuses print one, two and two helicopters: index 1 follows Steve stepping off onto
        // the block at y = 73, so he stands at 74, and index 3 follows his landing heli2 and
        // leaving it.
        game.check(steve[2] == 50.5, Math.hypot(companion[0] - steve[0], companion[2] - steve[2]) < 8, companion[1] > 66,
                game.shows("Helicopter", 1, "isCompanionModeActive=true"), game.at("Steve", 1)[1] == 74,
                !game.shows("Helicopter", 3, "isCompanionModeActive"));
    }

    @Test
    void findMeComesLandsOrSaysWhyNot() {
        Game game = new Game(FIND + "console thxhelicoptermod findme\n" + Game.GIVE + "use 20 63 0\n" + FIND + "tick 200\nstatus\ninteract heli1\n"
                + FIND);
        double[] helicopter = game.at("Helicopter", 0);
        // findme answers four cases in turn: no helicopter, the console, one placed 20 blocks
        // away, and one with Steve aboard; after 200 ticks the called helicopter must have landed
        // at y = 64 within 5 blocks of x = 0.5.
        game.check(game.has("[chat Steve] No helicopter of yours could be found in a loaded chunk.",
                "[console] A player is required to run this command here", "[chat Steve] I'm on my way, 20 blocks!",
                "[chat Steve] Your helicopter has a player aboard and can't come to you."), helicopter[1] == 64,
                Math.abs(helicopter[0] - 0.5) <= 5, !game.shows("Helicopter", 0, "FindMe"));
    }

    @Test
    void findMeRebuildsAHelicopterFromAnotherDimension() {
        Game game = new Game("dimension the_nether\n" + Game.PLACE + "name heli1 Bird\ninteract heli1\ninventory\nput minecraft:diamond 3\n"
                + "dismount\nstatus\ndimension overworld\n" + FIND + "status\ntick 100\ninteract heli1\ninventory");
        // Bird, left in the nether holding 3 diamonds, must come back beside Steve with the same
        // tail number, owner and inventory; the regex keeps the whole key=value pair so it can be
        // matched verbatim in the rebuilt helicopter's line.
        String tail = game.get("Bird", 0, "(getTailNumber=\\S+)");
        game.check(game.shows("Bird", 1, " overworld (2.50, 69.00, 0.50)"), game.shows("Bird", 1, tail), game.shows("Bird", 1, "getOwnerUUID=Steve"),
                game.has("I'm on my way, 0 blocks!"), game.out.endsWith("[screen] slot 0: 3 minecraft:diamond\n"));
    }
}
