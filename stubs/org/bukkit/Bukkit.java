/* Stand-in for the Bukkit API's static entry point: it hands on to the stand-in server. */
package org.bukkit;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private Bukkit() {
	}

	public static Server getServer() {
		return Server.instance;
	}

	public static CommandSender getConsoleSender() {
		return Server.instance.console;
	}

	public static PluginManager getPluginManager() {
		return Server.instance.pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(Server.instance.players.values());
	}

	/** An online player by name, ignoring case, else null. */
	public static Player getPlayer(String name) {
		return Server.instance.players.get(name.toLowerCase());
	}

	public static World getWorld(String name) {
		return Server.instance.worlds.get(name);
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
