/*
 * Stand-in for the Bukkit game server (the host program that loads the plug-in) and for the
 * Bukkit API's Server. A console program: it reads plugin.yml from the class path, creates the
 * plug-in's main class, enables it, then plays the lines of standard input (see README.md) and
 * narrates on standard output what the server does.
 *
 * It also runs the update-check stand-in: a small HTTP server on 127.0.0.1 that answers the
 * latest version of the posted resource, reached through the JVM's http.proxyHost and
 * http.proxyPort settings. Which version it knows is the --latest start option, by default the
 * plug-in's own version.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	static Server instance;

	final Map<String, World> worlds = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = message -> say("[CONSOLE] " + message);
	private final HelpMap helpMap = new HelpMap();
	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final PrintStream out;
	private final HttpServer updateCheck;
	private JavaPlugin plugin;

	/** A server with the world "world"; latest is the version the update check answers, null for the plug-in's own. */
	public Server(OutputStream out, String latest) throws IOException {
		instance = this;
		this.out = new PrintStream(out, true, StandardCharsets.UTF_8);
		worlds.put("world", new World("world"));
		String version = latest == null ? description.getVersion() : latest;
		updateCheck = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		updateCheck.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] reply = version.getBytes(StandardCharsets.UTF_8);
			if (body.matches("(.*&)?resource=[^&]+(&.*)?")) {
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
			} else {
				exchange.sendResponseHeaders(400, -1);
			}
			exchange.close();
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new FileOutputStream(FileDescriptor.out), args.length == 2 && args[0].equals("--latest") ? args[1] : null);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.handle(line);
		}
		server.stop();
	}

	/** Starts the update-check stand-in, then creates and enables the plug-in. */
	public JavaPlugin start() throws ReflectiveOperationException {
		updateCheck.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(updateCheck.getAddress().getPort()));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.getDescription().getCommands().keySet().forEach(name -> helpMap.addTopic(new HelpTopic("/" + name)));
		// Only onEnable is called here; a Bukkit server calls the plug-in's onLoad before it.
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
		updateCheck.stop(0);
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	public void say(String text) {
		out.println(text);
	}

	public void fail(String what, Throwable cause) {
		say(what);
		cause.printStackTrace(out);
	}

	/** Plays one console line. */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		String typed = line.trim().substring(words[0].length()).trim();
		try {
			switch (words[0]) {
				case "" -> {
				}
				case "join" -> join(words[1], Arrays.asList(words).subList(2, words.length));
				case "quit" -> quit(player(words[1]));
				case "move" -> move(player(words[1]), words);
				case "give" -> give(player(words[1]), Material.valueOf(words[2].toUpperCase()));
				case "fall" -> fall(player(words[1]));
				case "respawn" -> respawn(player(words[1]));
				case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
				case "console" -> command(console, typed);
				default -> command(player(words[0]), typed);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			say("cannot do \"" + line + "\": " + e.getMessage());
		}
	}

	private Player player(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			say("[broadcast] " + message);
		}
	}

	private void join(String name, List<String> permissions) {
		Player player = new Player(name, permissions.contains("op"), permissions, new Location(worlds.get("world"), 0, 64, 0));
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		broadcast(event.getQuitMessage());
	}

	private void move(Player player, String[] words) {
		Location to = new Location(worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
		if (words.length > 7) {
			to.setYaw(Float.parseFloat(words[6]));
			to.setPitch(Float.parseFloat(words[7]));
		}
		player.walk(to);
	}

	private void give(Player player, Material material) {
		Inventory inventory = player.getInventory();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) == null) {
				inventory.setItem(slot, new ItemStack(material, 1, (short) 0));
				break;
			}
		}
		say(player.getName() + "'s inventory: " + inventory);
	}

	private void fall(Player player) {
		EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
		pluginManager.callEvent(event);
		say("fall damage to " + player.getName() + " cancelled: " + event.isCancelled());
	}

	private void respawn(Player player) {
		pluginManager.callEvent(new PlayerRespawnEvent(player));
		say(player.getName() + "'s inventory after respawn: " + player.getInventory());
	}

	/** A click that is not cancelled takes the item out of its slot. */
	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			throw new IllegalArgumentException(player.getName() + " has no inventory open");
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
		say("click by " + player.getName() + " on slot " + slot + " cancelled: " + event.isCancelled());
	}

	/** A typed command: a player's first goes through PlayerCommandPreprocessEvent. */
	private void command(CommandSender sender, String message) {
		if (!message.startsWith("/")) {
			throw new IllegalArgumentException("a command starts with /");
		}
		// Console commands raise no event in this stub, while a Bukkit server raises
		// ServerCommandEvent for them.
		if (sender instanceof Player player) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				return;
			}
		}
		// The message is dispatched as typed, so a listener's change to the event's message has no
		// effect here; a Bukkit server dispatches the event's message.
		String[] words = message.substring(1).split(" +");
		Command command = plugin.getCommand(words[0]);
		// Only the plug-in's own commands are known, so /plugins, /help and other server commands
		// get the unknown-command reply here, unlike on a Bukkit server.
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			fail("Unhandled exception executing " + message + " in " + plugin.getDescription().getName(), e);
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}
}
