/*
 * Bukkit plugin entry point that loads and merges the config, stores the coloured chat prefix and
 * no-permission text in static fields, then asks Spigot for the published version of the resource
 * and prints a startup banner in English or German depending on Settings.Language. The same method
 * then registers the event listeners and command executors, adding an extra join/quit listener
 * only when the remote version differs from the local one. The class also listens itself,
 * replacing the reply to commands that have no help topic with a configurable message. It can
 * rewrite the message defaults once when Settings.ResetMessages is true.
 */
package de.LanreLin.MyServerSystem;

import de.LanreLin.MyServerSystem.Commands.ClearChat;
import de.LanreLin.MyServerSystem.Commands.Fly;
import de.LanreLin.MyServerSystem.Commands.Gamemode;
import de.LanreLin.MyServerSystem.Commands.Invsee;
import de.LanreLin.MyServerSystem.Commands.Kick;
import de.LanreLin.MyServerSystem.Commands.Language;
import de.LanreLin.MyServerSystem.Commands.Setspawn;
import de.LanreLin.MyServerSystem.Commands.Setup;
import de.LanreLin.MyServerSystem.Commands.Setwarp;
import de.LanreLin.MyServerSystem.Commands.Spawn;
import de.LanreLin.MyServerSystem.Commands.TPHERE_Command;
import de.LanreLin.MyServerSystem.Commands.TP_Command;
import de.LanreLin.MyServerSystem.Commands.Vanish;
import de.LanreLin.MyServerSystem.Commands.Warp;
import de.LanreLin.MyServerSystem.Inventorys.SetupInv;
import de.LanreLin.MyServerSystem.Listener.Chat;
import de.LanreLin.MyServerSystem.Listener.JoinQuit;
import de.LanreLin.MyServerSystem.Listener.UpdateAvaibleJoinQuit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implements Listener so that registerEvents(this, this) in checkUpdate activates onUnknown; every
 * command shown is routed to its own executor object rather than to this class.
 */
public class Main extends JavaPlugin implements CommandExecutor, Listener {

	/**
	 * Set once by loadConfig during onEnable and not refreshed afterwards, so edits to these texts
	 * in config.yml take effect only on the next enable.
	 */
	public static String prefix = "";
	public static String noperms = "";

	/**
	 * Static handle to the running plugin, assigned after loadConfig and before checkUpdate, which
	 * reads Settings.Language through it.
	 */
	public static Main instance;

	Logger log = Logger.getLogger("Minecraft");

	Map<String, Long> tpaCooldown = new HashMap<String, Long>();
	Map<String, String> currentRequest = new HashMap<String, String>();
	HashMap<String, String> PS = new HashMap<String, String>();
	HashMap<String, Boolean> ToFrom = new HashMap<String, Boolean>();

	/**
	 * Fixed values shown in the start and stop banners; nothing here computes them from the
	 * registrations.
	 */
	public static int commands = 9;
	public static int listener = 2;

	@Override
	public void onEnable() {
		// Runs first so prefix and noperms are filled before any listener or command is
		// registered.
		loadConfig();
		instance = this;
		// Runs the network request synchronously, so no command or listener is active until Spigot
		// answers or the request fails.
		checkUpdate();
	}

	/** Spigot resource id used by the update check **/
	public static int resource = 33549;

	/** Checks Spigot for a newer version, prints the startup banner and registers listeners and commands **/
	public void checkUpdate() {
		Bukkit.getConsoleSender().sendMessage("§7Checker: §6Checking for updates...");
		try {
			// A POST form body carries the resource id; setDoOutput must be true before
			// getOutputStream may be used.
			HttpURLConnection con = (HttpURLConnection)new URL("http://www.spigotmc.org/api/general.php").openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.getOutputStream().write(("key=YOUR_API_KEY&resource=" + resource).getBytes("UTF-8"));
			// Only the first line of the reply is taken as the version; getInputStream sends the
			// request and waits for the answer. An empty reply gives null here, and the comparison
			// below then throws into the catch.
			String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			con.disconnect();
			// Compares by inequality and ignores case, so any reply that differs from the version
			// in plugin.yml, higher or lower, takes the update branch.
			if (!version.equalsIgnoreCase(this.getDescription().getVersion())) {
				// Settings.Language is matched case-sensitively; anything other than EN or DE,
				// including lowercase en, falls to the English banner in the last branch.
				if (instance.getConfig().get("Settings.Language").equals("EN")) {
					Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Coded by: §e" + this.getDescription().getAuthors());
					Bukkit.getConsoleSender().sendMessage("§7Used Version: §e" + this.getDescription().getVersion());
					Bukkit.getConsoleSender().sendMessage("§7The Language is §e§lENGLISH");
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Updater: §eA new update is available Version: §e" + version);
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Commands Loaded: §e" + commands);
					Bukkit.getConsoleSender().sendMessage("§7Listener Loaded: §e" + listener);
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§aSystem has been Startup");
					Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
				} else if (instance.getConfig().get("Settings.Language").equals("DE")) {
					Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Programmiert von: §e" + this.getDescription().getAuthors());
					Bukkit.getConsoleSender().sendMessage("§7Verwendete Version: §e" + this.getDescription().getVersion());
					Bukkit.getConsoleSender().sendMessage("§7Die Sprache ist §e§lDEUTSCH");
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Updater: §eEin Neues Update ist verfübar: §e" + version);
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Befehle Geladen: §e" + commands);
					Bukkit.getConsoleSender().sendMessage("§7Listener Geladen: §e" + listener);
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§aDas System wurde gestartet");
					Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
				} else {
					Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Coded by: §e" + this.getDescription().getAuthors());
					Bukkit.getConsoleSender().sendMessage("§7Used Version: §e" + this.getDescription().getVersion());
					Bukkit.getConsoleSender().sendMessage("§7The Language is §e§lENGLISH");
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Updater: §eA new update is available Version: §e" + version);
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§7Commands Loaded: §e" + commands);
					Bukkit.getConsoleSender().sendMessage("§7Listener Loaded: §e" + listener);
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§aSystem has been Startup");
					Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
				}
				// This block registers what the up-to-date path does, and the update listener
				// after JoinQuit; it registers everything and then returns.
				PluginManager pm = Bukkit.getPluginManager();
				// Apart from UpdateAvaibleJoinQuit, this list matches the shared registration
				// after the catch; since this branch returns, a new listener or command must be
				// added in both places.
				pm.registerEvents(new JoinQuit(this), this);
				pm.registerEvents(new UpdateAvaibleJoinQuit(this), this);
				pm.registerEvents(new SetupInv(this), this);
				pm.registerEvents(new Chat(), this);
				// Registers this class itself, which is what makes onUnknown receive events.
				pm.registerEvents(this, this);
				// On both paths the message reset runs after the listeners are registered and
				// before any executor is created.
				setConfig();
				// getCommand returns null for a name not declared in plugin.yml, so each name here
				// must exist there or the call throws.
				getCommand("gamemode").setExecutor(new Gamemode(this));
				getCommand("setwarp").setExecutor(new Setwarp(this));
				getCommand("warp").setExecutor(new Warp(this));
				getCommand("fly").setExecutor(new Fly(this));
				getCommand("clearchat").setExecutor(new ClearChat(this));
				getCommand("tp").setExecutor(new TP_Command(this));
				getCommand("tphere").setExecutor(new TPHERE_Command(this));
				getCommand("kick").setExecutor(new Kick(this));
				getCommand("vanish").setExecutor(new Vanish(this));
				getCommand("spawn").setExecutor(new Spawn(this));
				getCommand("setspawn").setExecutor(new Setspawn(this));
				getCommand("setup").setExecutor(new Setup(this));
				getCommand("language").setExecutor(new Language(this));
				getCommand("invsee").setExecutor(new Invsee(this));
				// Returning keeps the registration after the catch from running a second time.
				return;
			}
			// Reached only when the remote version equals the local one; after the banner, control
			// leaves the try and reaches the registration below.
			if (instance.getConfig().get("Settings.Language").equals("EN")) {
				Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Coded by: §e" + this.getDescription().getAuthors());
				Bukkit.getConsoleSender().sendMessage("§7Used Version: §e" + this.getDescription().getVersion());
				Bukkit.getConsoleSender().sendMessage("§7The Language is §e§lENGLISH");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Updater: §aYou are using the latest version of the system.");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Commands Loaded: §e" + commands);
				Bukkit.getConsoleSender().sendMessage("§7Listener Loaded: §e" + listener);
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§aSystem has been Startup");
				Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
			} else if (instance.getConfig().get("Settings.Language").equals("DE")) {
				Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Programmiert von: §e" + this.getDescription().getAuthors());
				Bukkit.getConsoleSender().sendMessage("§7Verwendete Version: §e" + this.getDescription().getVersion());
				Bukkit.getConsoleSender().sendMessage("§7Die Sprache ist §e§lDEUTSCH");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Updater: §aDu verwendest du neuste Version von dem System.");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Befehle Geladen: §e" + commands);
				Bukkit.getConsoleSender().sendMessage("§7Listener Geladen: §e" + listener);
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§aDas System wurde gestartet");
				Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
			} else {
				Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Coded by: §e" + this.getDescription().getAuthors());
				Bukkit.getConsoleSender().sendMessage("§7Used Version: §e" + this.getDescription().getVersion());
				Bukkit.getConsoleSender().sendMessage("§7The Language is §e§lENGLISH");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Updater: §aYou are using the latest version of the system.");
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§7Commands Loaded: §e" + commands);
				Bukkit.getConsoleSender().sendMessage("§7Listener Loaded: §e" + listener);
				Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§aSystem has been Startup");
				Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
			}
		} catch (Exception ex) {
			// Any exception thrown inside the try lands here, whether from the connection or from
			// a null reply, and no banner is printed on this path; registration below still runs.
			Bukkit.getConsoleSender().sendMessage("§7Updater: §cNo Connection to Spigot");
		}
		// Reached when the version is up to date, and also when the check fails.
		PluginManager pm = Bukkit.getPluginManager();
		// Unlike the update branch, UpdateAvaibleJoinQuit is not registered here.
		pm.registerEvents(new JoinQuit(this), this);
		pm.registerEvents(new SetupInv(this), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(this, this);
		setConfig();
		getCommand("gamemode").setExecutor(new Gamemode(this));
		getCommand("setwarp").setExecutor(new Setwarp(this));
		getCommand("warp").setExecutor(new Warp(this));
		getCommand("fly").setExecutor(new Fly(this));
		getCommand("clearchat").setExecutor(new ClearChat(this));
		getCommand("tp").setExecutor(new TP_Command(this));
		getCommand("tphere").setExecutor(new TPHERE_Command(this));
		getCommand("kick").setExecutor(new Kick(this));
		getCommand("vanish").setExecutor(new Vanish(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		getCommand("setspawn").setExecutor(new Setspawn(this));
		getCommand("setup").setExecutor(new Setup(this));
		getCommand("language").setExecutor(new Language(this));
		getCommand("invsee").setExecutor(new Invsee(this));
	}

	/**
	 * Prints a fixed shutdown banner; its updater line is constant text that does not depend on
	 * what checkUpdate found, and the counts are the same static fields printed at startup.
	 * Nothing is saved or unregistered here.
	 */
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Coded by: §e" + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§7You are using the Version §e" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Updater: §cError, Can't Check the Version, §4ERRORCODE: §§eA8L5S2QF");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Commands Unloaded: §e" + commands);
		Bukkit.getConsoleSender().sendMessage("§7Listener Unloaded: §e" + listener);
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§aSystem has been stopped!");
		Bukkit.getConsoleSender().sendMessage("§8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]");
	}

	/** When you use a Unknown Command **/
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onUnknown(PlayerCommandPreprocessEvent e) {
		// HIGHEST priority runs this after lower-priority handlers, so a command another plugin
		// has already cancelled is left alone.
		if (!e.isCancelled()) {
			Player p = e.getPlayer();
			// Takes the first space-separated token with its slash, e.g. "/foo bar baz" gives
			// "/foo", which is then looked up in the server help map.
			String msg = e.getMessage().split(" ")[0];
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
			// A command without a help topic is treated as unknown; commands that have a topic
			// pass through untouched.
			if (topic == null) {
				// & is turned into § before the placeholders are filled, so an & typed in the
				// command stays as typed; with a template "%PREFIX% &cUnknown %MSG%" and input
				// "/foo", the player sees the prefix, a red colour code and "/foo".
				p.sendMessage(getConfig().getString("Messages.UnknowMessage").replace("&", "§").replace("%MSG%", msg).replace("%PREFIX%", prefix));
				// Cancelling stops the server from running the command and from sending its own
				// unknown-command reply.
				e.setCancelled(true);
			}
		}
	}

	/** Loads the Config **/
	private void loadConfig() {
		// copyDefaults(true) fills keys missing from the saved config with the defaults Bukkit
		// takes from the bundled config.yml, and saveConfig writes the merged result back so new
		// keys appear on disk.
		FileConfiguration cfg = getConfig();
		cfg.options().copyDefaults(true);
		this.saveConfig();

		// Example: a Prefix of "&7[&aServer&7]" becomes "§7[§aServer§7]". noperms is built second
		// because it substitutes this already coloured prefix for %PREFIX%.
		prefix = getConfig().getString("Messages.Prefix").replace("&", "§");
		noperms = getConfig().getString("Messages.Noperms").replace("&", "§").replace("%PREFIX%", prefix);
	}

	public void setConfig() {
		// getBoolean yields false for a missing key, so nothing is rewritten unless the config
		// sets the flag to true.
		if (getConfig().getBoolean("Settings.ResetMessages")) {
			// Templates are stored raw with & codes and placeholders such as %PREFIX% and %WARP%;
			// in this class only the prefix, noperms and unknown-command texts are converted.
			getConfig().set("Messages.ChatClear", "%PREFIX% The Chat was cleared");
			getConfig().set("Messages.Warp.CMDHelp", "%PREFIX% &cUse /warp <Name>");
			getConfig().set("Messages.Warp.Warp", "%PREFIX% You are now at &e%WARP%");
			getConfig().set("Messages.Warp.Notexist", "%PREFIX% &cThe Warp &e%WARP% &cdont exist!");
			getConfig().set("Messages.Setwarp.CMDHelp", "%PREFIX% &cUse /setwarp <Name>");
			getConfig().set("Messages.Setwarp.Created", "%PREFIX% You have set the Warp &e%WARP%");
			getConfig().set("Messages.Exist", "%PREFIX% The Warp &e%WARP% &calready exist");
			getConfig().set("Messages.Gamemode.CMDHelp", "%PREFIX% &cUse /gamemode <0|1|2|3>");
			getConfig().set("Messages.Gamemode.Survival", "%PREFIX% Your Gamemode was set to &eSurvival");
			getConfig().set("Messages.Gamemode.Creative", "%PREFIX% Your Gamemode was set to &eCreative");
			getConfig().set("Messages.Gamemode.Adventure", "%PREFIX% Your Gamemode was set to &eAdventure");
			getConfig().set("Messages.Gamemode.Spectator", "%PREFIX% Your Gamemode was set to &eSpectator");
			getConfig().set("Messages.Fly.Enable", "%PREFIX% You have &aactivate &7the Flymode");
			getConfig().set("Messages.Fly.Disable", "%PREFIX% You have &cdisable &7the Flymode");
			getConfig().set("Messages.TP.CMDHelp", "%PREFIX% &cUse /tp <Player>");
			getConfig().set("Messages.TP.Teleported", "%PREFIX% You was Teleported to &e%TARGET1%");
			getConfig().set("Messages.TPH.CMDHelp", "%PREFIX% &cUse /tphere <Name>");
			getConfig().set("Messages.TPH.Teleported", "%PREFIX% The Player &e%TARGET% &7was Teleport to you");
			getConfig().set("Messages.Kick.CMDHelp", "%PREFIX% &cUse /kick <Player> <Reason>");
			getConfig().set("Messages.Kick.Kicked", "&cYou were Kicked from the Server.%NEWLINE% &cReason: &6%REASON%");
			getConfig().set("Messages.Kick.Kick", "%PREFIX% &cYou have Kicked the Player &6%PLAYER% &cfrom the Server. &cReason: &6%REASON%");
			getConfig().set("Messages.Vanish.Enable", "%PREFIX% You are now &aVanish");
			getConfig().set("Messages.Vanish.Disable", "%PREFIX% You are not longer &cVanish");
			getConfig().set("Messages.Setup.Error", "%PREFIX% &4Error, &cYou must use /setup");
			getConfig().set("Messages.SetSpawn.Error", "%PREFIX% &4Error, &cYou must use /setspawn");
			getConfig().set("Messages.SetSpawn.Set", "%PREFIX% &7You have set the Spawn.");
			getConfig().set("Messages.Spawn.Error", "%PREFIX% &4Error, &cYou must use /spawn");
			getConfig().set("Messages.Spawn.Teleported", "%PREFIX% &7You have Teleported to the Spawn.");
			getConfig().set("Messages.Language.Error", "%PREFIX% &cUse /language <DE|EN|OWN>");
			// These two texts carry § directly instead of &, so they are already coloured when
			// read.
			getConfig().set("Messages.Language.Change", "%PREFIX% §7The Language was Change to your Own.");
			getConfig().set("Messages.Language.Already", "%PREFIX% §cThe Language is already your Own.");
			getConfig().set("Messages.Invsee.Error", "%PREFIX% &cUse /invsee <Player>");
			// Clearing and saving the flag in the same pass makes the reset run once; later edits
			// to these messages survive restarts until the flag is set true again.
			getConfig().set("Settings.ResetMessages", false);
			saveConfig();
		}
	}
}
