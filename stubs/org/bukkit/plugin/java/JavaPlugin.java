/*
 * Stand-in for the Bukkit API's JavaPlugin. Its config is plugins/<name>/config.yml under the
 * working directory, with the bundled config.yml as defaults; its commands are those of plugin.yml,
 * each handled by the plug-in itself until another executor is set.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements CommandExecutor {

	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final Map<String, Command> commands = new HashMap<>();
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private FileConfiguration config;

	public JavaPlugin() {
		description.getCommands().forEach((name, entries) -> commands.put(name.toLowerCase(),
				new Command(entries == null || entries.get("usage") == null ? "/" + name : (String) entries.get("usage"),
						this)));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command of plugin.yml by that name, else null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
			config.setDefaults(YamlConfiguration.loadConfiguration(
					new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
		}
		return config;
	}

	public void saveConfig() {
		try {
			configFile.getParentFile().mkdirs();
			getConfig().save(configFile);
		} catch (IOException e) {
			Bukkit.getServer().fail("Could not save config to " + configFile, e);
		}
	}
}
