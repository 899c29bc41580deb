/*
 * Builds a 27-slot setup menu and handles clicks in it, identifying the menu by its title and each
 * button by its display name. openInv fills every other slot with a blank pane and puts spawn,
 * language and coming-soon buttons at slots 11, 13 and 15, labelled according to
 * Settings.Language. ClickEvent acts only on inventories with that title; it cancels clicks on
 * known items and then closes the menu with a message, saves the player's location as the Spawn
 * warp, or moves the language setting to the next value. openInv reads the static plugin field, so
 * a SetupInv must be constructed before openInv is called.
 */
package de.LanreLin.MyServerSystem.Inventorys;

import de.LanreLin.MyServerSystem.Main;
import de.LanreLin.MyServerSystem.Messages;
import de.LanreLin.MyServerSystem.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class SetupInv implements Listener {
    private static Main plugin;
    public SetupInv(Main main) // Uses Main.java
    {
        plugin = main;
    }

    public static void openInv(Player p) {
        // 9*3 gives three rows, so valid slots run 0 to 26; this title must match the one checked
        // in ClickEvent, because that check is the only link between clicks and this menu.
        Inventory inv = Bukkit.createInventory(null, 9*3, "§7Setup §8- §6GUI");
        // Blank panes carry the name "§c ", which ClickEvent matches in order to cancel clicks on
        // them.
        inv.setItem(0, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(1, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(2, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(3, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(4, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(5, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(6, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(7, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(8, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(9, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(10, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));

        if (plugin.getConfig().get("Settings.Language").equals("EN")) {
            inv.setItem(11, utils.createItem(Material.BEACON, 1, 0,"§7Set Spawn", new String[] {"§7Set the Spawn§7."}));
        }else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
            inv.setItem(11, utils.createItem(Material.BEACON, 1, 0,"§7Spawn Setzen", new String[] {"§7Setz den Spawn§7."}));
        }else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
            inv.setItem(11, utils.createItem(Material.BEACON, 1, 0,"§7Set Spawn", new String[] {"§7Set the Spawn§7."}));
        }else{
            // For an unrecognised language, all three switches place the ERROR barrier at slot 13,
            // and slots 11 and 15 stay empty.
            inv.setItem(13, utils.createItem(Material.BARRIER, 1, 0,"§4ERROR",new String[] {"§cError"}));
        }

        inv.setItem(12, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));

        if (plugin.getConfig().get("Settings.Language").equals("EN")) {
            inv.setItem(13, utils.createItem(Material.PAPER, 1, 0,"§7Language", new String[] {"§7Change the Language to §6German§7."}));
        }else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
            inv.setItem(13, utils.createItem(Material.PAPER, 1, 0,"§7Sprache", new String[] {"§7Änder die Sprache zu deiner eigenden."}));
        }else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
            // This OWN label differs from the EN one only by the leading §a, and that is how
            // ClickEvent tells the two Language buttons apart.
            inv.setItem(13, utils.createItem(Material.PAPER, 1, 0,"§a§7Language", new String[] {"§7Change the Language to §6English§7."}));
        }else{
            inv.setItem(13, utils.createItem(Material.BARRIER, 1, 0,"§4ERROR",new String[] {"§cError"}));
        }
        inv.setItem(14, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));

        if (plugin.getConfig().get("Settings.Language").equals("EN")) {
            inv.setItem(15, utils.createItem(Material.BARRIER, 1, 0,"§cComing soon", new String[] {"§cComing soon"}));
        }else if (plugin.getConfig().get("Settings.Language").equals("DE")) {
            inv.setItem(15, utils.createItem(Material.BARRIER, 1, 0,"§cKommt bald", new String[] {"§cKommt bald"}));
        }else if (plugin.getConfig().get("Settings.Language").equals("OWN")) {
            inv.setItem(15, utils.createItem(Material.BARRIER, 1, 0,"§cComing soon", new String[] {"§cComing soon"}));
        }else{
            inv.setItem(13, utils.createItem(Material.BARRIER, 1, 0,"§4ERROR",new String[] {"§cError"}));
        }

        inv.setItem(16, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(17, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(18, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(19, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(20, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(21, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(22, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(23, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(24, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(25, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        inv.setItem(26, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0,"§c "));
        p.openInventory(inv);
    }
    @EventHandler
    public void ClickEvent(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        // Only inventories whose title matches the one from openInv, ignoring case, are handled;
        // clicks in any other inventory pass through untouched.
        if(event.getInventory().getName().equalsIgnoreCase("§7Setup §8- §6GUI")) {
            // Each check sits in its own try with an empty catch, so an exception from a click on
            // an empty slot or on an item without meta is dropped and the remaining checks still
            // run.
            try {
                // equalsIgnoreCase lets "§4Error" match the "§4ERROR" barrier placed by openInv.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Error")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.sendMessage(Main.prefix+"§cYou have an Error in the System. §8(§cError-Code: §6LANGUAGE IS WRONG§8)");
                }
            }catch(Exception e) {}
            try {
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c ")) {
                    event.setCancelled(true);
                }
            }catch(Exception e) {}
            try {
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKommt bald")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.sendMessage(Messages.Setup_DE_Soon);
                }
            }catch(Exception e) {}
            try {
                // The OWN menu reuses the EN labels, so this branch and the "§7Set Spawn" branch
                // also serve OWN and reply with the EN messages.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cComing soon")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.sendMessage(Messages.Setup_EN_Soon);
                }
            }catch(Exception e) {}
            try {
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Spawn Setzen")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    // The player's current location is stored through utils.setWarp under the name
                    // Spawn before the confirmation is sent.
                    utils.setWarp(p.getLocation(),"Spawn");
                    p.sendMessage(Messages.SetSpawn_DE_Set);
                }
            }catch(Exception e) {}
            try {
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Set Spawn")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    utils.setWarp(p.getLocation(),"Spawn");
                    p.sendMessage(Messages.SetSpawn_EN_Set);
                }
            }catch(Exception e) {}
            try {
                // The language buttons form a cycle: this EN button sets DE, the DE button
                // "§7Sprache" sets OWN, and the OWN button "§a§7Language" sets EN, with saveConfig
                // writing each change to the config file.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Language")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.sendMessage(Messages.Language_DE_Change);
                    plugin.getConfig().set("Settings.Language","DE");
                    plugin.saveConfig();
                }
            }catch(Exception e) {}
            try {
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§7Language")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.sendMessage(Messages.Language_EN_Change);
                    plugin.getConfig().set("Settings.Language","EN");
                    plugin.saveConfig();
                }
            }catch(Exception e) {}
            try {
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Sprache")) {
                    event.setCancelled(true);
                    p.closeInventory();
                    // ResetMessages is set and saved before Main.instance.setConfig runs, and the
                    // Language.Change template is read only after that call, so it comes from the
                    // config as setConfig leaves it.
                    plugin.getConfig().set("Settings.ResetMessages", true);
                    plugin.saveConfig();
                    Main.instance.setConfig();
                    p.sendMessage(plugin.getConfig().getString("Messages.Language.Change").replace("&", "§").replace("%PREFIX%", Main.prefix));
                    // Language becomes OWN only after the message is sent, so the next openInv
                    // shows the OWN labels.
                    plugin.getConfig().set("Settings.Language","OWN");
                    plugin.saveConfig();
                }
            }catch(Exception e) {}
        }
    }
}
