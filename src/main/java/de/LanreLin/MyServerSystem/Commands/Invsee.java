/*
 * Opens another online player's inventory, named by the single argument, for the sender to view.
 * Wrong argument counts get a usage text in the configured language, and players lacking both
 * System.invsee and System.* get a no-permission text.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee implements CommandExecutor{

	private static Main plugin;
	
	public Invsee (Main Main){
		
		plugin = Main;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(Main.prefix+"\u00A7cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("System.invsee")||p.hasPermission("System.*")){
			if(args.length == 1){
				String name = args[0];
				// The only path that returns false: an unknown or offline name makes Bukkit show
				// the command's usage text instead of a message from this plugin.
				if(Bukkit.getPlayer(name)==null){
					return false;
				}
				Player target = Bukkit.getPlayer(name);
				// Opens the target's own inventory, so the viewer sees its current contents.
				p.openInventory(target.getInventory());
				return true;
			}else{
				if(plugin.getConfig().get("Settings.Language").equals("EN")){
					p.sendMessage(Messages.Invsee_EN_Error);
				}else 
				if(plugin.getConfig().get("Settings.Language").equals("DE")){
					p.sendMessage(Messages.Invsee_DE_Error);
				}else 
				if(plugin.getConfig().get("Settings.Language").equals("OWN")){
					p.sendMessage(plugin.getConfig().getString("Messages.Invsee.Error").replace("&", "\u00A7").replace("%PREFIX%", Main.prefix));
				}else{
					p.sendMessage("\u00A7cError, Please change the Language in the Config to \u00A76EN\u00A7c, \u00A76DE\u00A7c or \u00A76OWN\u00A7c or you will get every this Message... and the Commands will be not Worked");
				}
			}
		}else{
			// There is no OWN case here; OWN and unknown values both send Main.noperms.
			if(plugin.getConfig().get("Settings.Language").equals("EN")){
				p.sendMessage(Messages.NoPermissions_EN);
			}else 
			if(plugin.getConfig().get("Settings.Language").equals("DE")){
				p.sendMessage(Messages.NoPermissions_DE);
			}else{
				p.sendMessage(Main.noperms);
			}
		}
		return true;
	}

}
