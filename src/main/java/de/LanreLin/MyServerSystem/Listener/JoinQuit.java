/*
 * Sets the configured join and quit messages and gives each joining player a tab header and
 * footer. It also hides the players listed in Vanish.vanish from the newcomer, empties the
 * inventory on every respawn, and cancels fall damage to players when "Settings.Falldamage" is
 * true. The join and quit handlers are static and read config through the static plugin field, so
 * an instance must be constructed before those events fire.
 */
package de.LanreLin.MyServerSystem.Listener;

import de.LanreLin.MyServerSystem.API;
import de.LanreLin.MyServerSystem.Commands.Vanish;
import de.LanreLin.MyServerSystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class JoinQuit implements Listener
{
    
    private static Main plugin;
    /**
     * Overwrites the shared static field, so every handler uses the plugin from the most recently
     * constructed listener.
     */
    public JoinQuit(Main main) { plugin=main; }
    
    @SuppressWarnings("deprecation")
	@EventHandler
    public static void onJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();
                
        // Placeholders are replaced in order: %PLAYER%, then "&" to "§", then %PREFIX%, so "&"
        // codes inside Main.prefix are not converted here.
        e.setJoinMessage(plugin.getConfig().getString("Messages.Join.Message").replace("%PLAYER%", p.getName()).replace("&", "§").replace("%PREFIX%", Main.prefix));
        
        API.sendTabTitle(p, plugin.getConfig().getString("Settings.Tab.above").replace("%PLAYER%", p.getName()).replace("&", "§"), plugin.getConfig().getString("Settings.Tab.below").replace("%PLAYER%", p.getName()).replace("&", "§"));
        
        // Hide vanished players from the joining player
        for (Player all : Bukkit.getOnlinePlayers()) {
        	// Only the newcomer's view changes, and players who were already online keep seeing
        	// each other as before.
        	if(Vanish.vanish.contains(all.getUniqueId())) p.hidePlayer(all);
        }
    }
    
    @SuppressWarnings("deprecation")
	@EventHandler
    public static void onQuit(PlayerQuitEvent e)
    {
        Player p = e.getPlayer();
        
        e.setQuitMessage(plugin.getConfig().getString("Messages.Quit.Message").replace("%PLAYER%", p.getName()).replace("&", "§").replace("%PREFIX%", Main.prefix));
    }
    
    @EventHandler
    public void onPlayerRespawnEvent(PlayerRespawnEvent e)
    {
        Player p = e.getPlayer();
        // Runs on every respawn with no config check.
        p.getInventory().clear();
    }
    
    @EventHandler(ignoreCancelled = true)
    public void onFallEvent(EntityDamageEvent e)
    {
            if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL))
            {
                    // Fall damage to entities that are not players is left untouched.
                    if(e.getEntity() instanceof Player)
                    {
                    	// True means fall damage is cancelled. A fall that an earlier listener
                    	// cancelled never reaches this handler, so false does not uncancel it.
                    	if(plugin.getConfig().getBoolean("Settings.Falldamage"))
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
