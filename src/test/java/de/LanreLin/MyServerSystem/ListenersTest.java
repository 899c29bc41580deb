/*
 * Exercises the plug-in's event listeners by playing join, quit, respawn, fall and command lines.
 * It covers the join and quit broadcasts, the tab list, the emptied inventory on respawn, fall
 * damage cancelled by Settings.Falldamage, the reply to unknown commands, and the blocked-command
 * list with its System.bypass permission.
 */
package de.LanreLin.MyServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ListenersTest extends PluginTest {

	/**
	 * Runs after each test and sets Settings.Falldamage back to false, so a failed assertion in
	 * the fall test cannot leave it true for later tests.
	 */
	@AfterEach
	void fallDamageAsConfigured() {
		plugin.getConfig().set("Settings.Falldamage", false);
	}

	@Test
	void joinAndQuitMessagesAndTab() {
		String out = run("join Alice");
		assertTrue(out.contains("[Alice] tab header: §6MyServerSystem §8- §7Welcome §eAlice | footer: §7Have fun on the server, §eAlice"));
		assertTrue(out.contains("[broadcast] " + Main.prefix + "§eAlice §7joined the server."));
		assertTrue(run("quit Alice").contains("[broadcast] " + Main.prefix + "§eAlice §7left the server."));
	}

	@Test
	void respawnEmptiesTheInventory() {
		run("join Alice", "give Alice diamond", "give Alice stone");
		assertTrue(run("respawn Alice").contains("Alice's inventory after respawn: []"));
		assertEquals("[]", player("Alice").getInventory().toString());
	}

	@Test
	void fallDamageFollowsTheSetting() {
		run("join Alice");
		plugin.getConfig().set("Settings.Falldamage", true);
		// With the setting true the damage is cancelled; with false it goes through.
		assertTrue(run("fall Alice").contains("fall damage to Alice cancelled: true"));
		plugin.getConfig().set("Settings.Falldamage", false);
		assertTrue(run("fall Alice").contains("fall damage to Alice cancelled: false"));
	}

	@Test
	void unknownCommandIsAnswered() {
		run("join Alice op");
		assertTrue(run("Alice /nothing at all").contains("[Alice] " + Main.prefix + "§cThe command §e/nothing §cdoes not exist."));
		assertFalse(run("Alice /fly").contains("does not exist"));
	}

	@Test
	void blockedCommandsAreRefusedUnlessBypassed() {
		run("join Bob System.fly", "join Alice System.bypass System.fly");
		assertEquals("[Bob] " + Main.prefix + "§cThis command is blocked.\n", run("Bob /pl"));
		// Upper-case PLUGINS is still blocked, so the list is matched ignoring case; the bypass
		// holder gets a notice, and the command then goes on to the unknown-command reply.
		String out = run("Alice /PLUGINS");
		assertTrue(out.contains("[Alice] " + Main.prefix + "§7This command is blocked, but you may use it."));
		assertTrue(out.contains("does not exist"));
		plugin.getConfig().set("Messages.BlockCommands.Commands", java.util.List.of("fly"));
		// The finally block restores the list even if an assertion fails, because every test
		// shares the same config.
		try {
			run("Bob /fly", "Alice /fly");
			assertFalse(player("Bob").getAllowFlight());
			assertTrue(player("Alice").getAllowFlight());
			assertFalse(run("Bob /vanish").contains("blocked"));
		} finally {
			plugin.getConfig().set("Messages.BlockCommands.Commands", java.util.List.of("pl", "plugins"));
		}
	}
}
