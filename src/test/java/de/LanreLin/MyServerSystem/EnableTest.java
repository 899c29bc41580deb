/*
 * Checks what enabling the plug-in left behind: the startup narration, an executor from the
 * Commands package on every command of plugin.yml, and the defaults written to config.yml. It also
 * checks that every command refuses the console and that an unrecognised Settings.Language value
 * gives the change-language error.
 */
package de.LanreLin.MyServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {

	@Test
	void enableRegistersEveryCommandAndWritesTheConfig() {
		assertTrue(startup.contains("§7Updater: §aYou are using the latest version of the system."));
		for (String name : plugin.getDescription().getCommands().keySet()) {
			// The command name is the assertion message, so a failure names the command whose
			// executor is wrong.
			assertEquals("de.LanreLin.MyServerSystem.Commands", plugin.getCommand(name).getExecutor().getClass().getPackageName(), name);
		}
		// Reads the saved file rather than getConfig(), so the defaults must have been written to
		// disk.
		FileConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/MyServerSystem/config.yml"));
		assertEquals("&8[&cSystem&8] &7", saved.getString("Messages.Prefix"));
		assertEquals(List.of("pl", "plugins"), saved.getStringList("Messages.BlockCommands.Commands"));
		assertEquals("%PREFIX% &cUse /gamemode <0|1|2|3>", saved.getString("Messages.Gamemode.CMDHelp"));
		assertFalse(saved.getBoolean("Settings.ResetMessages"));
	}

	@Test
	void upToDateJoinGetsNoUpdateNotice() {
		String out = run("join Alice");
		assertTrue(out.contains("[Alice] tab header:"));
		assertFalse(out.contains("Update is avaible"));
	}

	@Test
	void everyCommandFromTheConsoleAnswersNotAPlayer() {
		for (String name : plugin.getDescription().getCommands().keySet()) {
			assertTrue(run("console /" + name + " Alice").startsWith("[CONSOLE] " + Main.prefix + "§cYou are not a Player"), name);
		}
	}

	@Test
	void unknownLanguageAsksToChangeIt() {
		run("join Alice op");
		language("XX");
		assertTrue(run("Alice /fly").contains("[Alice] §cError, Please change the Language in the Config"));
	}
}
