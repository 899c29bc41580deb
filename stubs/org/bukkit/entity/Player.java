/*
 * Stand-in for the Bukkit API's Player: an online player of the stand-in server. What happens to
 * the player is narrated on the server's output.
 */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final String name;
	private final UUID uuid;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final Set<UUID> hidden = new HashSet<>();
	private final Inventory inventory;
	private Inventory openInventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;

	/** An operator holds every permission node; the others hold the given nodes. */
	public Player(String name, boolean op, List<String> permissions, Location location) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.op = op;
		permissions.forEach(node -> this.permissions.add(node.toLowerCase()));
		this.location = location;
		inventory = new Inventory(36, name + "'s inventory");
	}

	private void say(String text) {
		Bukkit.getServer().say(text);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean hasPermission(String node) {
		// Operators pass every node here; Bukkit grants them only nodes whose default includes
		// operators.
		return op || permissions.contains(node.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		say("[" + name + "] " + message);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		say("[" + name + "] tab header: " + header + " | footer: " + footer);
	}

	public Location getLocation() {
		return location.clone();
	}

	/** The player walks there by himself, with no teleport. */
	public void walk(Location to) {
		location = to.clone();
		say(name + " walks to " + location);
	}

	public boolean teleport(Location to) {
		location = to.clone();
		say(name + " teleported to " + location);
		// Always succeeds and fires no event; Bukkit fires PlayerTeleportEvent and returns false
		// if it is cancelled.
		return true;
	}

	public boolean teleport(Player destination) {
		return teleport(destination.getLocation());
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		say(name + "'s game mode is now " + mode);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
		say(name + (flight ? " may fly" : " may no longer fly"));
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		// Without allowFlight the player silently stays grounded here, whereas Bukkit throws
		// IllegalArgumentException.
		flying = value && allowFlight;
		say(name + (flying ? " is flying" : " is not flying"));
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other.getUniqueId());
	}

	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other.getUniqueId())) {
			say(name + " can no longer see " + other.getName());
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other.getUniqueId())) {
			say(name + " can see " + other.getName() + " again");
		}
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open; Bukkit always returns a view, the player's own crafting view
		// by default.
		return openInventory;
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
		say(name + " opens \"" + inv.getName() + "\" (" + inv.getSize() + " slots): " + inv);
	}

	public void closeInventory() {
		if (openInventory != null) {
			say(name + " closes \"" + openInventory.getName() + "\"");
		}
		openInventory = null;
	}

	public void kickPlayer(String reason) {
		say(name + " was kicked: " + reason);
		Bukkit.getServer().quit(this);
	}
}
