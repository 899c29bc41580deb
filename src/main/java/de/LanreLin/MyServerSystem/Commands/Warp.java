/*
 * Sends a player to a named warp through utils.teleport and confirms in the configured language.
 * No argument shows help, one argument is taken as the warp name, and the return value tells
 * Bukkit to print usage when more are given. The OWN variant fills %WARP% with the name as typed,
 * along with %PREFIX%.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;
import de.LanreLin.MyServerSystem.utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {
    /**
     * Static and set in the constructor, so a Warp must be constructed before onCommand can read
     * the config through it.
     */
    private static Main plugin;

    public Warp(Main main) // Uses Main.java
    {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
            return true;
        }
        Player p = (Player) sender;

        // More than one argument matches no branch, so nothing is sent and only the return value
        // reaches Bukkit, which then prints the usage.
        if (args.length == 0) {
            if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                p.sendMessage(Messages.Warp_EN_Help);
            } else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                p.sendMessage(Messages.Warp_DE_Help);
            } else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                // The OWN help template is read from the key Messages.Warp.CMDHelp.
                p.sendMessage(plugin.getConfig().getString("Messages.Warp.CMDHelp").replace("&", "§").replace("%PREFIX%", Main.prefix));
            } else {
                p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
            }
        } else if (args.length == 1) {
           // The confirmation below follows this call on every path where it returns normally, and
           // each variant shows args[0] exactly as typed; for /warp Spawn the EN reply is
           // Messages.Warp_EN followed by "Spawn".
           utils.teleport(p,args[0]);
            if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                p.sendMessage(Messages.Warp_EN+ args[0]);
            } else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                p.sendMessage(Messages.Warp_DE_1 + args[0] + Messages.Warp_DE_2);
            } else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                p.sendMessage(plugin.getConfig().getString("Messages.Warp.Warp").replace("&", "§").replace("%WARP%", args[0]).replace("%PREFIX%", Main.prefix));
            } else {
                p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
            }
        }

        // Zero or one argument gives true; for /warp a b, args.length is 2, so false is returned.
        return args.length <= 1;
    }
}
