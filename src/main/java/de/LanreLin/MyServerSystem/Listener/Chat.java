/*
 * Blocks configured commands for players without the "System.bypass" permission by lowercasing
 * each typed command and prefix-matching it against the listed entries. Bypass holders get a
 * notice and the command runs, while everyone else has it cancelled and sees the block message.
 */
package de.LanreLin.MyServerSystem.Listener;

import de.LanreLin.MyServerSystem.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Chat implements Listener {
    @EventHandler
    public void onChat(PlayerCommandPreprocessEvent e) {
        final Player p = e.getPlayer();
        // Only the typed text is lowercased, so "/PL" matches an entry "pl", and prefix matching
        // also lets "pl" catch "/plugins".
        final String msg = e.getMessage().toLowerCase();
        // Each listed command is tested on its own.
        final boolean blocked = Main.instance.getConfig().getStringList("Messages.BlockCommands.Commands").stream().anyMatch(c -> msg.startsWith("/" + c));

        if(p.hasPermission("System.bypass")) {
            // Clears any cancellation made before this listener ran, so the command goes ahead
            // unless a later listener cancels it.
            e.setCancelled(false);
            if(blocked) {
                p.sendMessage(Main.instance.getConfig().getString("Messages.BlockCommands.ByPassMessage").replace("&", "§").replace("%PREFIX%", Main.prefix));
            }
        } else {
            if(blocked) {
                e.setCancelled(true);
                p.sendMessage(Main.instance.getConfig().getString("Messages.BlockCommands.Message").replace("&", "§").replace("%PREFIX%", Main.prefix));
            }
        }
    }
}
