/*
 * Toggles whether the sending player is hidden from everyone online, tracking hidden players by
 * UUID in a static list that other classes can read. A player not in the list is hidden from every
 * online player and added; a player already in it is shown to them again and removed. The
 * confirmation goes out before visibility changes, in the language chosen by Settings.Language.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {

    private static Main plugin;

    public Vanish(Main main) // Uses Main.java
    {
        plugin = main;
    }

    /**
     * Public and static, so the list is shared by all Vanish instances and outlives any one of
     * them; each UUID appears at most once, because it is added only after contains returned
     * false.
     */
    public static List<UUID> vanish = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(Main.prefix+"§cYou are not a Player!");
            return true;
        }
        Player p = (Player) sender;
        // A sender with neither permission gets no reply, and the command still returns true, so
        // Bukkit prints no usage either.
        if(p.hasPermission("System.vanish") || p.hasPermission("System.*")) {
            if(!vanish.contains(p.getUniqueId())) {
                if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                    p.sendMessage(Messages.Vanish_EN_Enable);
                }else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                    p.sendMessage(Messages.Vanish_DE_Enable);
                }else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                    p.sendMessage(Main.instance.getConfig().getString("Messages.Vanish.Enable").replace("&", "§").replace("%PREFIX%", Main.prefix));
                }else{
                    p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
                }
                // Only players online at this moment are affected; each one hides the sender, and
                // the sender is told to show each of them.
                for(Player all :Bukkit.getOnlinePlayers()) {
                    all.hidePlayer(p);
                    p.showPlayer(all);
                }
                // Membership in this list is what the next call checks to decide the direction of
                // the toggle, so the list must change together with the visibility.
                vanish.add(p.getUniqueId());
            }else {
                if(vanish.contains(p.getUniqueId())) {
                    if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                        p.sendMessage(Messages.Vanish_EN_Disable);
                    }else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                        p.sendMessage(Messages.Vanish_DE_Disable);
                    }else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                        p.sendMessage(Main.instance.getConfig().getString("Messages.Vanish.Disable").replace("&", "§").replace("%PREFIX%", Main.prefix));
                    }else{
                        p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
                    }
                    // Unhiding walks every online player the same way, making the sender visible
                    // to each of them again.
                    for(Player all :Bukkit.getOnlinePlayers()) {
                        all.showPlayer(p);
                        p.showPlayer(all);
                    }
                    vanish.remove(p.getUniqueId());
                }
            }
        }
        return true;
    }
}
