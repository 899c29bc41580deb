/*
 * Handles the clear-chat command. A player holding System.clearchat or System.* makes every online
 * player get 100 empty lines and then a notice in the text chosen by Settings.Language. Other
 * players get a no-permission text in the same language, and a non-player sender gets a reply on
 * the console. Every path returns true, so the command's usage text is never sent.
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
 * Clears the chat of every online player and tells each of them so.
 */
public class ClearChat implements CommandExecutor {

	/**
	 * Static and overwritten by each constructor call, so every instance reads the config of the
	 * last Main passed in.
	 */
	private static Main plugin;

	public ClearChat(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}

		Player p = (Player) sender;

		if (p.hasPermission("System.clearchat") || p.hasPermission("System.*")) {

			String text;
			// Only the exact values EN, DE and OWN pick a text; any other value, including lower
			// case, falls to the error text.
			if (plugin.getConfig().get("Settings.Language").equals("EN")) {
				text = Messages.ClearChat_EN;
			} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
				text = Messages.ClearChat_DE;
			} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
				// OWN reads Messages.ChatClear from the config, turning & into the § colour marker
				// and %PREFIX% into Main.prefix.
				text = plugin.getConfig().getString("Messages.ChatClear").replace("&", "§").replace("%PREFIX%", Main.prefix);
			} else {
				text = "§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked";
			}

			for (Player all : Bukkit.getOnlinePlayers()) {
				// Enough empty lines to push the old chat out of view.
				for (int i = 0; i < 100; i++) {
					all.sendMessage("");
				}
				all.sendMessage(text);
			}

		} else {
			if (plugin.getConfig().get("Settings.Language").equals("EN")) {
				p.sendMessage(Messages.NoPermissions_EN);
			} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
				p.sendMessage(Messages.NoPermissions_DE);
			} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
				p.sendMessage(plugin.getConfig().getString("Messages.Noperms").replace("&", "§").replace("%PREFIX%", Main.prefix));
			} else {
				p.sendMessage(Main.noperms);
			}
		}

		return true;
	}

}
