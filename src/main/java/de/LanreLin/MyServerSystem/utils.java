/*
 * Saves and loads named warp locations in a YAML file, and offers small helpers for filling
 * inventories and building named items. The file is read once into the static cfgloc when the
 * class is first used; setWarp writes into that in-memory copy and saves it, and teleport reads
 * the same copy, so warps set during a run are found without reloading.
 */
package de.LanreLin.MyServerSystem;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class utils {

	/**
	 * Relative path, resolved against the server process's working directory.
	 */
	public static File locfile = new File("plugins/MyServerSystem", "warps.yml");
	public static FileConfiguration cfgloc = YamlConfiguration.loadConfiguration(locfile);
	
	public static void teleport(Player p, String warpName){
		// An unknown warp name does nothing and gives the caller no signal.
		if(cfgloc.contains(warpName)){
			// The world is stored by name and looked up again on each teleport.
			String w = cfgloc.getString(warpName+".w");
			double x = cfgloc.getDouble(warpName+".x");
			double y = cfgloc.getDouble(warpName+".y");
			double z = cfgloc.getDouble(warpName+".z");
			double yaw = cfgloc.getDouble(warpName+".yaw");
			double pitch = cfgloc.getDouble(warpName+".pitch");
			Location loc = new Location(Bukkit.getWorld(w), x, y, z);
			// Yaw and pitch are read back as doubles, so they are cast to float for the Location.
			loc.setYaw((float) yaw);
			loc.setPitch((float) pitch);
			p.teleport(loc);
		}
	}
	
	public static void setWarp(Location loc, String warpName) throws IOException{
		// Creates an empty file only when none exists; an existing file is left as is.
		locfile.createNewFile();		
		// An existing name is never overwritten, and in that case nothing is saved.
		if(!cfgloc.contains(warpName)){
			cfgloc.set(warpName+".w", loc.getWorld().getName());
			cfgloc.set(warpName+".x", loc.getX());
			cfgloc.set(warpName+".y", loc.getY());
			cfgloc.set(warpName+".z", loc.getZ());
			cfgloc.set(warpName+".yaw", loc.getYaw());
			cfgloc.set(warpName+".pitch", loc.getPitch());
			cfgloc.save(locfile);
		}
	}
	
	public static void fillinv(Inventory inv, ItemStack filling){
		for(int i = 0; i < inv.getSize(); i++){
			// The same filling stack is passed for every slot, replacing whatever each slot held.
			inv.setItem(i, filling);
		}
	}
	
	public static ItemStack createItem(Material mat,int amount, int shortid , String DisplayName){
		// The data value is cast to short, so only the low 16 bits of shortid are kept.
		ItemStack is = new ItemStack(mat,amount,(short) shortid);
		ItemMeta meta = is.getItemMeta();
		// Hides the attribute lines from the item tooltip so only the name and lore show.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.setDisplayName(DisplayName);
		is.setItemMeta(meta);
		return is;
	}
	
	public static ItemStack createItem(Material mat,int amount, int shortid , String DisplayName, String[] lore){
		ItemStack is = new ItemStack(mat,amount,(short) shortid);
		ItemMeta meta = is.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.setDisplayName(DisplayName);
		meta.setLore(Arrays.asList(lore));
		is.setItemMeta(meta);
		return is;
	}
	
}
