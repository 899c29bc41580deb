/*
 * Drives the plug-in's player commands through console lines of the shared test server and checks
 * both the game state and the narrated chat. Each test joins players by name, with op or single
 * permission nodes after the name, runs slash commands as them, and compares the output with the
 * English Messages texts. The base class removes players, vanish state and the language setting
 * after each test.
 */
package de.LanreLin.MyServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	@Test
	void gamemodeSetsTheFourModes() {
		run("join Alice op", "join Bob");
		Player alice = player("Alice");
		GameMode[] modes = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
		// Counting down from 3 ends on 0, so survival is actually switched to from adventure
		// rather than left as the starting mode.
		for (int i = 3; i >= 0; i--) {
			run("Alice /gamemode " + i);
			assertEquals(modes[i], alice.getGameMode());
		}
		assertTrue(run("Alice /gamemode").contains("[Alice] " + Messages.GameMode_Help_EN));
		assertTrue(run("Bob /gamemode 1").contains("[Bob] " + Messages.NoPermissions_EN));
		assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
	}

	@Test
	void flyGrantsFlightAndTakesItAway() {
		run("join Alice System.fly");
		Player alice = player("Alice");
		assertTrue(run("Alice /fly").contains("[Alice] " + Messages.Fly_Enabled_EN));
		assertTrue(alice.getAllowFlight());
		// Flying is set by hand, so the second /fly must also stop the flight and not only take
		// away the right to fly.
		alice.setFlying(true);
		run("Alice /fly");
		assertFalse(alice.getAllowFlight());
		assertFalse(alice.isFlying());
	}

	@Test
	void invseeOpensThePlayersOwnInventory() {
		run("join Alice op", "join Bob", "give Bob diamond");
		// The name is typed in lower case, which still finds Bob because player lookup ignores
		// case.
		assertTrue(run("Alice /invsee bob").contains("Alice opens \"Bob's inventory\" (36 slots): [0: DIAMOND]"));
		assertSame(player("Bob").getInventory(), player("Alice").getOpenInventory());
		// An unknown target makes the executor return false, so only the usage line is sent.
		assertTrue(run("Alice /invsee Nobody").endsWith("[Alice] /invsee <Player>\n"));
		assertTrue(run("Alice /invsee").contains("[Alice] " + Messages.Invsee_EN_Error));
	}

	@Test
	void kickRemovesThePlayerWithTheReason() {
		run("join Alice op", "join Bob");
		assertTrue(run("Alice /kick").contains("[Alice] " + Messages.Kick_EN_HELP));
		String out = run("Alice /kick Bob spam");
		assertTrue(out.contains("[Alice] " + Messages.Kick_EN_PKicked + "Bob" + Messages.Kick_EN_PKicked2 + "spam"));
		assertTrue(out.contains("Bob was kicked: " + Messages.Kick_EN_Kicked + "\n" + Messages.Kick_EN_Reason + "spam"));
		assertNull(player("Bob"));
		// The whole output is compared, so an unknown target gets the usage reply and no other
		// message.
		assertEquals("[Alice] /kick\n", run("Alice /kick Nobody spam"));
	}

	@Test
	void tpMovesTheSenderAndTphereTheTarget() {
		// The last two numbers are yaw and pitch, and the expected string shows /tp copies them
		// with the position.
		run("join Alice op", "join Bob", "move Bob world 10 70 -5 90 0");
		run("Alice /tp Bob");
		assertEquals("world 10.0 70.0 -5.0 90.0 0.0", player("Alice").getLocation().toString());
		assertEquals("[Alice] /tp\n", run("Alice /tp Nobody"));
		assertEquals("[Alice] /tphere\n", run("Alice /tphere Nobody"));
		run("move Alice world 1 64 1", "move Bob world 50 64 50");
		assertTrue(run("Alice /tphere Bob").contains("[Alice] " + Messages.TPHere_EN_1 + "Bob" + Messages.TPHere_EN_2));
		assertEquals("world 1.0 64.0 1.0 0.0 0.0", player("Bob").getLocation().toString());
		// Alice is still on her own spot, so /tphere moved only Bob.
		assertEquals("world 1.0 64.0 1.0 0.0 0.0", player("Alice").getLocation().toString());
	}

	@Test
	void vanishHidesFromEveryoneAndFromLaterJoiners() {
		run("join Alice op", "join Bob");
		Player alice = player("Alice");
		assertTrue(run("Alice /vanish").contains("[Alice] " + Messages.Vanish_EN_Enable));
		assertFalse(player("Bob").canSee(alice));
		// Carol joins after the vanish, so Alice must also be hidden from players who join later,
		// not just from those online when it ran.
		run("join Carol");
		assertFalse(player("Carol").canSee(alice));
		assertTrue(alice.canSee(player("Carol")));
		run("Alice /vanish");
		assertTrue(player("Bob").canSee(alice));
		assertTrue(player("Carol").canSee(alice));
	}

	@Test
	void clearchatClearsEveryChat() {
		run("join Alice System.clearchat", "join Bob");
		String out = run("Alice /clearchat");
		for (String name : new String[] { "Alice", "Bob" }) {
			// Each player's 100 blank lines must come in one unbroken run right before the notice.
			assertTrue(out.contains(("[" + name + "] \n").repeat(100) + "[" + name + "] " + Messages.ClearChat_EN + "\n"), name);
		}
	}

	@Test
	void clearchatWithoutPermissionClearsNothing() {
		run("join Alice", "join Bob");
		// The whole output is compared, which proves nothing was sent to Bob.
		assertEquals("[Alice] " + Messages.NoPermissions_EN + "\n", run("Alice /clearchat"));
	}
}
