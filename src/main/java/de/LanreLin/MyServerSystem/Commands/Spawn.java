/*
 * Teleports the issuing player to the warp named "Spawn", which Setspawn writes, and confirms in
 * the configured language. Unlike the other commands here, it checks no permission, so any player
 * can use it.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;
import de.LanreLin.MyServerSystem.utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	/**
	 * Static and shared by every Spawn instance; each constructor call replaces it.
	 */
	private static Main plugin;

	public Spawn(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		// Exactly one argument gets the error text. No argument, or two or more, teleport, and the
		// arguments are never read.
		if (args.length == 1) {

			if (plugin.getConfig().get("Settings.Language").equals("EN")) {
				p.sendMessage(Messages.Spawn_EN_Error);
			} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
				p.sendMessage(Messages.Spawn_DE_Error);
			} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
				p.sendMessage(
						plugin.getConfig().getString("Messages.Spawn.Error").replace("&", "§").replace("%PREFIX%", Main.prefix));
			} else {
				p.sendMessage(
						"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
			}

		} else {

			// The confirmation follows this call without checking its result, so it is sent
			// whenever utils.teleport returns normally.
			utils.teleport(p, "Spawn");

			if (plugin.getConfig().get("Settings.Language").equals("EN")) {
				p.sendMessage(Messages.Spawn_EN_Teleported);
			} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
				p.sendMessage(Messages.Spawn_DE_Teleported);
			} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
				p.sendMessage(
						plugin.getConfig().getString("Messages.Spawn.Teleported").replace("&", "§").replace("%PREFIX%", Main.prefix));
			} else {
				p.sendMessage(
						"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
			}

		}

		return true;
	}

}
