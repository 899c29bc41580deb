/*
 * Lets a player with permission read or switch Settings.Language between EN, DE and OWN. The
 * argument is matched ignoring case and stored in upper case, then saved, so the other commands,
 * which read this key on every call, pick it up at once. Without permission, or with any other
 * argument, nothing is sent.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Language implements CommandExecutor {
	
	private static Main plugin;
	
	public Language(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("System.language") || p.hasPermission("System.*")) {
			// With no argument, the error text is shown in the current language.
			if(args.length == 0) {
				
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					p.sendMessage(Messages.Language_EN_Error);
				} else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					p.sendMessage(Messages.Language_DE_Error);
				} else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
					p.sendMessage(plugin.getConfig().getString("Messages.Language.Error").replace("&", "§").replace("%PREFIX%", Main.prefix));
				} else {
					p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
				}
				
			} else if(args[0].equalsIgnoreCase("EN")) {
				
				// Picking the language that is already set only says so and leaves the config
				// unwritten.
				if (plugin.getConfig().get("Settings.Language").equals("EN")) {
					
					p.sendMessage(Main.prefix + "§cThe Language is already §6English§c.");
					
				} else {
					
					// The change text comes from Messages, so it can be sent before the new value
					// is written.
					p.sendMessage(Messages.Language_EN_Change);
					
					plugin.getConfig().set("Settings.Language", "EN");
					plugin.saveConfig();
				}
				
			} else if(args[0].equalsIgnoreCase("DE")) {
				
				if (plugin.getConfig().get("Settings.Language").equals("DE")) {
					
					p.sendMessage(Main.prefix + "§cDie Sprache ist bereits §6Deutsch§c.");
					
				} else {
					
					p.sendMessage(Messages.Language_DE_Change);
					
					plugin.getConfig().set("Settings.Language", "DE");
					plugin.saveConfig();
					
				}
				
			} else if(args[0].equalsIgnoreCase("OWN")) {
				
				if(plugin.getConfig().get("Settings.Language").equals("OWN")) {
					
					p.sendMessage(plugin.getConfig().getString("Messages.Language.Already").replace("&", "§").replace("%PREFIX%", Main.prefix));
					
				} else {
					
					// Before switching to OWN, Settings.ResetMessages is saved as true and
					// Main.instance.setConfig runs. The Change text is read only after that, so it
					// is whatever that call leaves in the config. Settings.Language is set to OWN
					// last and saved a second time.
					plugin.getConfig().set("Settings.ResetMessages", true);
					plugin.saveConfig();
					Main.instance.setConfig();
					
					p.sendMessage(plugin.getConfig().getString("Messages.Language.Change").replace("&", "§").replace("%PREFIX%", Main.prefix));
					
					plugin.getConfig().set("Settings.Language", "OWN");
					plugin.saveConfig();
					
				}
				
			}
		}
		
		return true;
	}
	
	
	
}
