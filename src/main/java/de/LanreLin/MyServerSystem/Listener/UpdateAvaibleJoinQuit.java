/*
 * Handles the same player events as the other join listener but reads top-level config keys and
 * announces an available update. On join the tab footer is a fixed update notice and the player
 * also gets a chat line about it. Respawn inventory clearing happens only when "RespawnClear" is
 * true, and player fall damage is cancelled when "Falldamage" is true. The static join and quit
 * handlers rely on the plugin field set by the constructor.
 */
package de.LanreLin.MyServerSystem.Listener;

import de.LanreLin.MyServerSystem.API;
import de.LanreLin.MyServerSystem.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class UpdateAvaibleJoinQuit implements Listener
{
    
    private static Main plugin;
    /**
     * Assigns a static field, so the latest constructed instance decides which plugin all handlers
     * read from.
     */
    public UpdateAvaibleJoinQuit(Main main) { plugin=main; }
    
    @SuppressWarnings("deprecation")
	@EventHandler
    public static void onJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();
                
        e.setJoinMessage(plugin.getConfig().getString("Join.Message").replace("%PLAYER%", p.getName()).replace("&", "§").replace("%PREFIX%", Main.prefix));
        API.sendTabTitle(p, plugin.getConfig().getString("Settings.Tab.above").replace("%PLAYER%", p.getName()).replace("&", "§"), "§oMyServerSystem §8- §cNew Update is avaible");
        
        // The prefix here comes from the "Prefix" config key with "&" turned into "§", not from
        // Main.prefix.
        p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§")+"§cA new Update is avaible, please Update the Plugin. §8(§e§oMyServerSystem§8)");
    }
    
    @SuppressWarnings("deprecation")
	@EventHandler
    public static void onQuit(PlayerQuitEvent e)
    {
        Player p = e.getPlayer();
        
        e.setQuitMessage(plugin.getConfig().getString("Quit.Message").replace("%PLAYER%", p.getName()).replace("&", "§").replace("%PREFIX%", Main.prefix));
    }
    
    @EventHandler
    public void onPlayerRespawnEvent(PlayerRespawnEvent e)
    {
        Player p = e.getPlayer();
        // Clearing is skipped unless the "RespawnClear" flag reads true.
        if(plugin.getConfig().getBoolean("RespawnClear")) p.getInventory().clear();
    }
    
    @EventHandler(ignoreCancelled = true)
    public void onFallEvent(EntityDamageEvent e)
    {
            if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL))
            {
                    if(e.getEntity() instanceof Player)
                    {
                    	// True cancels fall damage; false leaves it, since a cancelled fall never gets here.
                    	if(plugin.getConfig().getBoolean("Falldamage"))
                    	{
                    		e.setCancelled(true);
                    	} else
                    	{
                    		e.setCancelled(false);
                    	}
                    }
            }
    }
    
}
