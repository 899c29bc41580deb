package de.LanreLin.MyServerSystem.Listener;

import de.LanreLin.MyServerSystem.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
    public void onChat(AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        // Lowercased so the prefix check below ignores how the player capitalised the message.
        final String msg = e.getMessage().toLowerCase();

        // Holders of System.bypass are never cancelled here; a match only sends them the bypass
        // notice.
        if(p.hasPermission("System.bypass")) {
            e.setCancelled(false);
            if(msg.startsWith("/" + Main.instance.getConfig().getStringList("Messages.BlockCommands.Commands"))) {
                p.sendMessage(Main.instance.getConfig().getString("Messages.BlockCommands.ByPassMessage").replace("&", "§").replace("%PREFIX%", Main.prefix));
            }
        } else {
            if(msg.startsWith("/" + Main.instance.getConfig().getStringList("Messages.BlockCommands.Commands"))) {
                e.setCancelled(true);
                p.sendMessage(Main.instance.getConfig().getString("Messages.BlockCommands.Message").replace("&", "§").replace("%PREFIX%", Main.prefix));
            }
        }
    }
}
