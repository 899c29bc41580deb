/*
 * Toggles flight for the player who runs the command and reports the new state in the language
 * chosen by the Settings.Language config value. The constructor fills a static plugin field that
 * onCommand reads for every config lookup, so an instance must be built before a command arrives.
 * EN and DE use fixed texts from Messages, while OWN reads a config text, turns & into the §
 * formatting sign and replaces %PREFIX% with Main.prefix.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor{

	/**
	 * Static, so every Fly instance shares it and the last constructor call wins.
	 */
	private static Main plugin;
	
	public Fly(Main Main){
		
		plugin = Main;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console only gets a line on the console and nothing else happens.
		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(Main.prefix+"\u00A7cYou are not a Player");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("System.fly")||p.hasPermission("System.*")){
			// The current allow-flight flag decides the direction: true means flight is switched
			// off here, false means it is switched on.
			if(p.getAllowFlight()){
				p.setAllowFlight(false);
				// Also ending active flight stops a player who is in the air at that moment from
				// going on flying.
				p.setFlying(false);
				if(plugin.getConfig().get("Settings.Language").equals("EN")){
					p.sendMessage(Messages.Fly_Disabled_EN);
				}else 
				if(plugin.getConfig().get("Settings.Language").equals("DE")){
					p.sendMessage(Messages.Fly_Disabled_DE);
				}else
				if(plugin.getConfig().get("Settings.Language").equals("OWN")){
					p.sendMessage(plugin.getConfig().getString("Messages.Fly.Disable").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
				}else{
					p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
				}
			}else{
				p.setAllowFlight(true);
				if(plugin.getConfig().get("Settings.Language").equals("EN")){
					p.sendMessage(Messages.Fly_Enabled_EN);
				}else 
				if(plugin.getConfig().get("Settings.Language").equals("DE")){
					p.sendMessage(Messages.Fly_Enabled_DE);
				}else
				if(plugin.getConfig().get("Settings.Language").equals("OWN")){
					p.sendMessage(plugin.getConfig().getString("Messages.Fly.Enable").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
				}else{
					p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
				}
			}
			}else{
			if(plugin.getConfig().get("Settings.Language").equals("EN")){
				p.sendMessage(Messages.NoPermissions_EN);
			}else 
			if(plugin.getConfig().get("Settings.Language").equals("DE")){
				p.sendMessage(Messages.NoPermissions_DE);
			}else 
			if(plugin.getConfig().get("Settings.Language").equals("OWN")){
				p.sendMessage(
						plugin.getConfig().getString("Messages.Noperms").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
			}else{
				p.sendMessage(Main.noperms);
			}
		}
		// Returns true on every path, so Bukkit never shows the usage text for this command.
		return true;
	}

}
