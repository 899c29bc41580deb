/*
 * Handles a command that pulls one online player to the issuer, with a help text for no arguments
 * and a short notice for more than one. Permission is System.tphere or System.*, and each message
 * follows Settings.Language like the other commands.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the player named in the first argument to the issuing player.
 */
public class TPHERE_Command implements CommandExecutor {

	/**
	 * Static, so each constructor call replaces the shared plugin; onCommand reads the config
	 * through it on every call.
	 */
	private static Main plugin;

	public TPHERE_Command(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		if (p.hasPermission("System.tphere") || p.hasPermission("System.*")) {

			if (args.length == 0) {
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.TPHere_EN_Help);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.TPHere_DE_Help);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.TPH.CMDHelp").replace("&", "§")
							.replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			} else if (args.length == 1) {

				// Bukkit.getPlayer looks up online players by name. The lookup is repeated for the
				// OWN message. For any other name Bukkit prints the usage.
				if (Bukkit.getPlayer(args[0]) == null) {
					return false;
				}
				// Entity.teleport(Entity) moves the target to the issuer's current location. It
				// runs before the confirmation is chosen, so the target is moved even under an
				// unknown language.
				Bukkit.getPlayer(args[0]).teleport(p);
				
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					// EN and DE echo args[0] as typed, while OWN fills %TARGET% with the name of
					// the player that was found.
					p.sendMessage(Messages.TPHere_EN_1 + args[0] + Messages.TPHere_EN_2);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.TPHere_DE_1 + args[0] + Messages.TPHere_DE_2);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.TPH.Teleported").replace("&", "§")
							.replace("%PREFIX%", Main.prefix).replace("%TARGET%", Bukkit.getPlayer(args[0]).getName()));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			}else if (args.length > 1) {
				
				// This notice is fixed English and ignores Settings.Language.
				p.sendMessage("§cYou have used Too many arguments");

			}

		} else {
			// Without permission, the OWN and unknown-language cases both send Main.noperms.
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
