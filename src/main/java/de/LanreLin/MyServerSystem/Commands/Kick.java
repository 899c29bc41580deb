/*
 * Handles the kick command for players. It checks permission and, with exactly two arguments,
 * tells the issuer who was kicked and then disconnects the named online player with a reason. Each
 * message depends on the Settings.Language config value: EN and DE use fixed texts from Messages,
 * OWN reads a text from the config and fills its placeholders, and any other value sends a fixed
 * error text. The console only gets a not-a-player notice.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor {

	/**
	 * Static, so all Kick instances share one plugin reference and each constructor call replaces
	 * it; onCommand reads the live config through it on every call.
	 */
	private static Main plugin;

	public Kick(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		if (p.hasPermission("System.kick") || p.hasPermission("System.*")) {
			// No arguments and one argument both just show the help text, since a kick needs a
			// name and a reason.
			if (args.length == 0) {

				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.Kick_EN_HELP);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.Kick_DE_HELP);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.Kick.CMDHelp").replace("&", "§")
							.replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			} else if (args.length == 1) {

				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.Kick_EN_HELP);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.Kick_DE_HELP);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.Kick.CMDHelp").replace("&", "§")
							.replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			} else if (args.length == 2) {

				// The player name is args[0] and the reason is args[1]. The reason is one word
				// because arguments are split at spaces, so "/kick Steve griefing" gives the name
				// Steve and the reason griefing.
				Player t = Bukkit.getPlayer(args[0]);
				// Bukkit.getPlayer only finds online players; for any other name Bukkit prints the
				// usage.
				if (t == null) {
					return false;
				}

				// The confirmation goes to the issuer before the kick. EN and DE echo args[0] as
				// typed, while OWN fills %PLAYER% with the name of the player that was found.
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.Kick_EN_PKicked + args[0] + Messages.Kick_EN_PKicked2 + args[1]);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.Kick_DE_PKicked + args[0] + Messages.Kick_DE_PKicked2 + args[1]);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.Kick.Kick").replace("&", "§")
							.replace("%PREFIX%", Main.prefix).replace("%PLAYER%", t.getName()).replace("%REASON%",
									args[1]));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

				// The language is checked again to build the disconnect screen, and OWN turns
				// %NEWLINE% into a line break so the kick text can span two lines. Under an
				// unknown language the target stays online and the issuer gets the error text a
				// second time.
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					t.kickPlayer(Messages.Kick_EN_Kicked + "\n" + Messages.Kick_EN_Reason + args[1]);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					t.kickPlayer(Messages.Kick_DE_Kicked + "\n" + Messages.Kick_DE_Reason + args[1]);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					t.kickPlayer(plugin.getConfig().getString("Messages.Kick.Kicked").replace("&", "§")
							.replace("%PREFIX%", Main.prefix).replace("%REASON%", args[1])
							.replace("%NEWLINE%", "\n"));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			}

		} else {
			// Without permission, OWN reads Messages.Noperms from the config, and any unknown
			// language falls back to Main.noperms.
			if (plugin.getConfig().get("Settings.Language").equals("EN")) {
				p.sendMessage(Messages.NoPermissions_EN);
			} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
				p.sendMessage(Messages.NoPermissions_DE);
			} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
				p.sendMessage(plugin.getConfig().getString("Messages.Noperms").replace("&", "§")
						.replace("%PREFIX%", Main.prefix));
			} else {
				p.sendMessage(Main.noperms);
			}
		}

		// Returning true keeps Bukkit from also showing the usage text once the command has been
		// handled.
		return true;
	}

}
