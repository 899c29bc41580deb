/*
 * Stores the issuing player's current location as the warp named "Spawn" through utils.setWarp,
 * which is the same name Spawn teleports to, and confirms in the configured language. It needs
 * System.setspawn or System.*; without either, nothing is sent.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;
import de.LanreLin.MyServerSystem.utils;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setspawn implements CommandExecutor {

	/**
	 * Static and shared across instances; each constructor call replaces it.
	 */
	private static Main plugin;

	public Setspawn(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		if (p.hasPermission("System.setspawn") || p.hasPermission("System.*")) {

			// Exactly one argument is rejected with the error text. No argument, or two or more,
			// all set the spawn.
			if (args.length == 1) {

				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.SetSpawn_EN_Error);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.SetSpawn_DE_Error);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(
							plugin.getConfig().getString("Messages.SetSpawn.Error").replace("&", "§").replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			} else {

				// The confirmation is inside the try, so it is sent only when setWarp returns
				// without an IOException. On failure the stack trace goes to the console and the
				// player gets a generic notice instead.
				try {
					utils.setWarp(p.getLocation(), "Spawn");

					if (plugin.getConfig().get("Settings.Language").equals("EN")) {
						p.sendMessage(Messages.SetSpawn_EN_Set);
					} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
						p.sendMessage(Messages.SetSpawn_DE_Set);
					} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
						p.sendMessage(
								plugin.getConfig().getString("Messages.SetSpawn.Set").replace("&", "§").replace("%PREFIX%", Main.prefix));
					} else {
						p.sendMessage(
								"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
					}

				} catch (IOException e) {
					e.printStackTrace();
					p.sendMessage(Main.prefix
							+ "§cPlease look in the Console, And report the bug to §6support@helpdesk.example§7, Or you get no Help");
				}
			}

		}

		return true;
	}

}
