/*
 * Changes the sending player's game mode from one argument, 0 to 3, and reports the change in the
 * language set by Settings.Language. As in the other commands, the constructor fills a static
 * plugin field that onCommand reads for the config, and the console is refused with a console
 * message. Each branch first sends its text and then applies the mode, and players lacking both
 * System.gamemode and System.* only get a no-permission text.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor{
	/**
	 * Shared by all instances and set by the constructor; it stays null until one Gamemode has
	 * been built.
	 */
	private static Main plugin;
	
	public Gamemode(Main Main){
		
		plugin = Main;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(Main.prefix+"\u00A7cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("System.gamemode")||p.hasPermission("System.*")){
			// With no argument the sender gets the usage help and their mode stays as it is.
			if(args.length == 0){
				if(plugin.getConfig().get("Settings.Language").equals("EN")){
					p.sendMessage(Messages.GameMode_Help_EN);
				}else 
				if(plugin.getConfig().get("Settings.Language").equals("DE")){
					p.sendMessage(Messages.GameMode_Help_DE);
				}else 
				if(plugin.getConfig().get("Settings.Language").equals("OWN")){
					p.sendMessage(
							plugin.getConfig().getString("Messages.Gamemode.CMDHelp").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
				}else{
					p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
				}
			}else{
				// Two or more arguments fall through every branch, so nothing is sent and nothing
				// changes.
				if(args.length == 1){
					// Arguments are matched as text, not parsed: "1" selects creative, while "01",
					// "c" or "4" match no branch and the command ends silently.
					if(args[0].equalsIgnoreCase("0")){
						if(plugin.getConfig().get("Settings.Language").equals("EN")){
							p.sendMessage(Messages.GameMode_Set_Survival_EN);
						}else 
						if(plugin.getConfig().get("Settings.Language").equals("DE")){
							p.sendMessage(Messages.GameMode_Set_Survival_DE);
						}else 
						if(plugin.getConfig().get("Settings.Language").equals("OWN")){
							p.sendMessage(plugin.getConfig().getString("Messages.Gamemode.Survival").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
						}else{
							p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
						}
						// Reached even when the language value is unknown, so the player sees the
						// config error text yet the mode is still set; for "/gamemode 0" with EN
						// the survival text is sent first, then SURVIVAL is applied.
						p.setGameMode(GameMode.SURVIVAL);
					}else{
						if(args[0].equalsIgnoreCase("1")){
							if(plugin.getConfig().get("Settings.Language").equals("EN")){
								p.sendMessage(Messages.GameMode_Set_Creative_EN);
							}else 
							if(plugin.getConfig().get("Settings.Language").equals("DE")){
								p.sendMessage(Messages.GameMode_Set_Creative_DE);
							}else 
							if(plugin.getConfig().get("Settings.Language").equals("OWN")){
								p.sendMessage(plugin.getConfig().getString("Messages.Gamemode.Creative").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
							}else{
								p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
							}
							p.setGameMode(GameMode.CREATIVE);
						}else{
							if(args[0].equalsIgnoreCase("2")){
								if(plugin.getConfig().get("Settings.Language").equals("EN")){
									p.sendMessage(Messages.GameMode_Set_Adventure_EN);
								}else 
								if(plugin.getConfig().get("Settings.Language").equals("DE")){
									p.sendMessage(Messages.GameMode_Set_Adventure_DE);
								}else 
								if(plugin.getConfig().get("Settings.Language").equals("OWN")){
									p.sendMessage(plugin.getConfig().getString("Messages.Gamemode.Adventure").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
								}else{
									p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
								}
								p.setGameMode(GameMode.ADVENTURE);
							}else{
								if(args[0].equalsIgnoreCase("3")){
									if(plugin.getConfig().get("Settings.Language").equals("EN")){
										p.sendMessage(Messages.GameMode_Set_Spectator_EN);
									}else 
									if(plugin.getConfig().get("Settings.Language").equals("DE")){
										p.sendMessage(Messages.GameMode_Set_Spectator_DE);
									}else 
									if(plugin.getConfig().get("Settings.Language").equals("OWN")){
										p.sendMessage(plugin.getConfig().getString("Messages.Gamemode.Spectator").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
									}else{
										p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
									}
									p.setGameMode(GameMode.SPECTATOR);
								}
							}
						}
					}
				}
			}
		}else{
			// The OWN text here comes from the key Messages.Noperms, the same key the other
			// commands read.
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
				// An unknown language falls back to Main.noperms rather than the config error text
				// used in the other branches of this method.
				p.sendMessage(Main.noperms);
			}
		}
		// Always true, so Bukkit never prints the usage text from the plugin's command entry.
		return true;
	}

}
