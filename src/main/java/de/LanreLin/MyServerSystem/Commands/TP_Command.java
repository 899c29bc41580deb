/*
 * Teleports the sending player to another online player by name, answering in the language chosen
 * by Settings.Language in the plugin config. onCommand first turns away senders that are not
 * players. It then checks for the System.tp or System.* permission and branches on the argument
 * count: none shows help, one teleports, and more reports too many arguments. Each reply has an
 * EN, DE and OWN variant, and OWN reads a config template in which & becomes § and %PREFIX% is
 * filled.
 */
package de.LanreLin.MyServerSystem.Commands;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TP_Command implements CommandExecutor {

    /**
     * Static, so it holds the Main passed to the most recent constructor call; onCommand reads the
     * config through it, so the command must be constructed before it runs.
     */
    private static Main plugin;

    public TP_Command(Main main) // Uses Main.java
    {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get their reply on the server console, not through the sender, and
        // returning true keeps Bukkit from adding the usage text.
        if (!(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cYou are not a Player!");
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("System.tp") && !p.hasPermission("System.*")) {
            // Without permission, both OWN and any unrecognised language fall back to
            // Main.noperms, so every sender gets some denial message.
            if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                p.sendMessage(Messages.NoPermissions_EN);
            } else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                p.sendMessage(Messages.NoPermissions_DE);
            } else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                p.sendMessage(Main.noperms);
            } else {
                p.sendMessage(Main.noperms);
            }
        } else {
            if (args.length == 0) {
                if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                    p.sendMessage(Messages.TP_EN_Help);
                } else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                    p.sendMessage(Messages.TP_DE_Help);
                } else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                    p.sendMessage(plugin.getConfig().getString("Messages.TP.CMDHelp").replace("&", "§").replace("%PREFIX%", Main.prefix));
                } else {
                    p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
                }

            } else if (args.length == 1) {
                // The target is looked up by name among online players through Bukkit.getPlayer; for
                // any other name Bukkit prints the usage.
                if (Bukkit.getPlayer(args[0]) == null) {
                    return false;
                }
                // The sender is the one moved, to the target's current location; the target never
                // moves.
                p.teleport(Bukkit.getPlayer(args[0]));
                if (plugin.getConfig().get("Settings.Language").equals("EN")) {
                    // EN and DE echo args[0] as typed, while OWN fills %TARGET1% with the resolved
                    // player's name, so for input "steve" matching an online "Steve" only the OWN
                    // message shows "Steve".
                    p.sendMessage(Messages.TP_EN + args[0] + "§7.");
                } else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
                    p.sendMessage(Messages.TP_DE_1 + args[0] + Messages.TP_DE_2);
                } else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
                    p.sendMessage(plugin.getConfig().getString("Messages.TP.Teleported").replace("&", "§").replace("%PREFIX%", Main.prefix).replace("%TARGET1%", Bukkit.getPlayer(args[0]).getName()));
                } else {
                    p.sendMessage("§cError, Please change the Language in the Config to §6EN§c, §6DE§c or §6OWN§c or you will get every this Message... and the Commands will be not Worked");
                }
            } else if (args.length > 1) {
                p.sendMessage("§cYou have used Too many arguments");
            }
        }
        // Returning true keeps Bukkit from also printing the usage text registered for this command.
        return true;
    }
}
