package de.LanreLin.MyServerSystem;

import de.LanreLin.MyServerSystem.Commands.Vanish;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;

/**
 * One stand-in server with the plug-in enabled, shared by every test of this JVM: the plug-in keeps
 * static state that a second enable would see stale. After each test everyone leaves and the
 * language is EN again.
 */
abstract class PluginTest {

	static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	static final Server server;
	static final Main plugin;
	static final String startup;

	static {
		try {
			server = new Server(output, null);
			plugin = (Main) server.start();
			startup = output.toString(StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Plays the console lines and returns what the server narrated meanwhile. */
	static String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	static void language(String language) {
		plugin.getConfig().set("Settings.Language", language);
	}

	/** An OWN text as the commands send it. */
	static String own(String path) {
		return plugin.getConfig().getString(path).replace("&", "§").replace("%PREFIX%", Main.prefix);
	}

	@AfterEach
	void reset() {
		List.copyOf(Bukkit.getOnlinePlayers()).forEach(server::quit);
		Vanish.vanish.clear();
		language("EN");
		plugin.saveConfig();
	}
}
