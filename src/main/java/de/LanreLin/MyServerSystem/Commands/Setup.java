/*
 * Opens the setup inventory from SetupInv for a player holding System.setup or System.*, unless
 * exactly one argument is given, in which case the error text for the configured language is sent.
 * Without permission nothing happens, and the console only gets a not-a-player notice.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Inventorys.SetupInv;
import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setup implements CommandExecutor {

	private static Main plugin;

	public Setup(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		if (p.hasPermission("System.setup") || p.hasPermission("System.*")) {

			// Only a count of one is refused; no arguments, or two or more, all open the
			// inventory, and their values are never read.
			if (args.length == 1) {

				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.Setup_EN_Error);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.Setup_DE_Error);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(
							plugin.getConfig().getString("Messages.Setup.Error").replace("&", "§").replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage(
							"§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}

			} else {
				
				SetupInv.openInv(p);

			}

		}

		return true;
	}

}
