/*
 * Saves the issuing player's current location as a warp named by the first argument via
 * utils.setWarp, then confirms with the warp name in the configured language. It is guarded by
 * System.setwarp or System.*, and with no argument the help text is shown instead.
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

public class Setwarp implements CommandExecutor {

	/**
	 * Static and shared by every instance; the last constructor call decides which plugin's config
	 * is read.
	 */
	private static Main plugin;

	public Setwarp(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		if (p.hasPermission("System.setwarp") || p.hasPermission("System.*")) {

			// Only args[0] is used as the warp name and any further arguments are ignored, so
			// "/setwarp shop extra" creates the warp "shop".
			if (args.length == 0) {
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.SetWarp_EN_Help);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.SetWarp_DE_Help);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.Setwarp.CMDHelp").replace("&", "§")
							.replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			} else {

				// An IOException is only logged, and the confirmation below is sent only if the
				// write succeeded.
				try {
					utils.setWarp(p.getLocation(), args[0]);
				} catch (IOException e) {
					e.printStackTrace();
					return true;
				}

				// EN and DE splice the name between two fixed parts, while OWN fills %WARP% and
				// %PREFIX% in the Messages.Setwarp.Created text from the config.
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.SetWarp_EN + args[0] + "§7.");
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.SetWarp_DE_1 + args[0] + Messages.SetWarp_DE_2);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.Setwarp.Created").replace("&", "§")
							.replace("%WARP%", args[0]).replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			}

		} else {
			// Unlike Kick, the OWN case here sends Main.noperms, the same text as an unknown
			// language, rather than a text from the config.
			if (plugin.getConfig().get("Settings.Language").equals("EN")) {
				p.sendMessage(Messages.NoPermissions_EN);
			} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
				p.sendMessage(Messages.NoPermissions_DE);
			} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
				p.sendMessage(Main.noperms);
			} else {
				p.sendMessage(Main.noperms);
			}
		}

		return true;
	}

}
