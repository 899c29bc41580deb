/*
 * Checks the /language command. Switching between DE and EN changes every later reply and is saved
 * to config.yml, and switching to the language already set only reports that. OWN switches to the
 * texts kept in the config.
 */
package de.LanreLin.MyServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LanguageTest extends PluginTest {

	/**
	 * Reads the language from the file on disk, so the assertions prove /language saves the config
	 * and does not only set it in memory.
	 */
	static Object saved() {
		return YamlConfiguration.loadConfiguration(new File("plugins/MyServerSystem/config.yml")).get("Settings.Language");
	}

	@Test
	void switchesBetweenGermanAndEnglish() {
		run("join Alice op", "join Bob");
		assertTrue(run("Alice /language DE").contains("[Alice] " + Messages.Language_DE_Change));
		assertTrue(run("Bob /fly").contains("[Bob] " + Main.prefix + "§cDu hast keine Berechtigung um diesen Befehl benutzen zu können.\n"));
		assertEquals("DE", saved());
		// Lower-case de is accepted and reported as the language already set.
		assertTrue(run("Alice /language de").contains("[Alice] " + Main.prefix + "§cDie Sprache ist bereits §6Deutsch§c."));
		assertTrue(run("Alice /fly").contains("[Alice] " + Messages.Fly_Enabled_DE));
		assertTrue(run("Alice /language EN").contains("[Alice] " + Messages.Language_EN_Change));
		assertEquals("EN", saved());
		assertTrue(run("Alice /language EN").contains("[Alice] " + Main.prefix + "§cThe Language is already §6English§c."));
	}

	@Test
	void ownWritesTheTextsAndUsesThem() {
		run("join Alice op", "join Bob");
		// Set before OWN is chosen, yet the creative text below is the default one, so switching
		// to OWN writes the texts anew.
		plugin.getConfig().set("Messages.Gamemode.Creative", "changed");
		assertTrue(run("Alice /language OWN").contains("[Alice] " + own("Messages.Language.Change")));
		assertEquals("OWN", saved());
		assertTrue(run("Alice /gamemode 1").contains("[Alice] " + Main.prefix + " Your Gamemode was set to §eCreative"));
		assertTrue(run("Alice /tp Bob").contains("[Alice] " + Main.prefix + " You was Teleported to §eBob"));
	}
}
