/*
 * Holds the plugin's fixed chat texts, a German and an English set, as public static strings that
 * the commands pick between by language. Most start with Main.prefix and carry § formatting codes;
 * texts that wrap a name or reason are split into a leading and a trailing part for the caller to
 * join around that value. The fields are built once when the class is first loaded, so each keeps
 * the value Main.prefix had at that moment.
 */
package de.LanreLin.MyServerSystem;

public class Messages {
		

	/**
	 * The fields are not final, so any class can replace a text at run time and every later reader
	 * sees the new value.
	 */
	public static String NoPermissions_DE = Main.prefix+"\u00A7cDu hast keine Berechtigung um diesen Befehl benutzen zu k\u00F6nnen.";
	
	/**
	 * The numbers in the help text match the cases in Gamemode: 0 survival, 1 creative, 2
	 * adventure, 3 spectator.
	 */
	public static String GameMode_Help_DE = Main.prefix + "\u00A7cVerwende /GameMode <0|1|2|3>";
	public static String GameMode_Set_Survival_DE = Main.prefix + "\u00A77Dein Spielmodus wurde auf \u00A7e\u00A7o\u00DCberleben \u00A77gesetzt.";
	public static String GameMode_Set_Creative_DE = Main.prefix + "\u00A77Dein Spielmodus wurde auf \u00A7e\u00A7oKreativ \u00A77gesetzt.";
	public static String GameMode_Set_Adventure_DE = Main.prefix + "\u00A77Dein Spielmodus wurde auf \u00A7e\u00A7oAbenteuer \u00A77gesetzt.";
	public static String GameMode_Set_Spectator_DE = Main.prefix + "\u00A77Dein Spielmodus wurde auf \u00A7e\u00A7oZuschauer \u00A77gesetzt.";
	
	public static String Fly_Enabled_DE = Main.prefix + "\u00A77Du kannst nun Fliegen.";
	public static String Fly_Disabled_DE = Main.prefix + "\u00A77Du kannst nicht l\u00E4nger Fliegen.";
	
	public static String ClearChat_DE = Main.prefix + "\u00A77Der Chat wurde geleert.";
	
	public static String Warp_DE_Help = Main.prefix + "\u00A77Verwende /Warp <Warp>";
	/**
	 * Begins a two-part text: joined as Warp_DE_1 + name + Warp_DE_2, a warp named "shop" reads
	 * "...zum Warp §6shop §7Teleportiert.".
	 */
	public static String Warp_DE_1 = Main.prefix + "\u00A77Du wurdest zum Warp \u00A76";
	public static String Warp_DE_2 = " \u00A77Teleportiert.";
	public static String SetWarp_DE_Help = Main.prefix + "\u00A77Verwende /Setwarp <Warp>";
	public static String SetWarp_DE_1 = Main.prefix + "\u00A77Du hast den Warp \u00A76";
	public static String SetWarp_DE_2 = " \u00A77gesetzt.";
	
	public static String TP_DE_Help = Main.prefix + "\u00A7cVerwende /tp <Spieler>";
	public static String TP_DE_1 = Main.prefix + "Du wurdest zu \u00A76";
	public static String TP_DE_2 = " \u00A77Teleportiert.";
	
	public static String TPHere_DE_Help = Main.prefix + "\u00A7cVerwende /tphere <Spieler>";
	public static String TPHere_DE_1 = Main.prefix + "Der Spieler \u00A76";
	public static String TPHere_DE_2 = " \u00A77wurde zu dir Teleportiert.";
	
	public static String Kick_DE_HELP = Main.prefix+"\u00A7cVerwende /Kick <Spieler> <Grund>";
	/**
	 * Kick_DE_Kicked and Kick_DE_Reason carry no prefix, while the two PKicked parts do and wrap
	 * the player name, with the reason appended after Kick_DE_PKicked2.
	 */
	public static String Kick_DE_Kicked = "\u00A7cDu wurdest vom Server geworfen.";
	public static String Kick_DE_Reason = "\u00A7cGrund: \u00A76";
	public static String Kick_DE_PKicked = Main.prefix+"\u00A7cDu hast den Spieler \u00A76";
	public static String Kick_DE_PKicked2 = " \u00A7cvom Server geworfen. Grund: \u00A76";
	
	public static String Vanish_DE_Enable = Main.prefix + "\u00A77Du bist nun \u00A7aUnsichtbar\u00A77.";
	public static String Vanish_DE_Disable = Main.prefix + "\u00A77Du bist nicht l\u00E4nger \u00A7cUnsichtbar\u00A77.";
	
	public static String Setup_DE_Error = Main.prefix+"\u00A7cVerwende /setup";
	public static String Setup_DE_Soon = Main.prefix+"\u00A7cDiese Funktion wird sp\u00E4ter kommen, Bei vorschl\u00E4gen wende dich an meine E-Mail! \u00A76contact@mail.example";
	
	public static String SetSpawn_DE_Error = Main.prefix+"\u00A7cVerwende /setspawn";
	public static String SetSpawn_DE_Set = Main.prefix+"\u00A77Du hast den Spawn gesetzt.";
	public static String Spawn_DE_Error = Main.prefix+"\u00A7cVerwende /spawn";
	public static String Spawn_DE_Teleported = Main.prefix+"\u00A77Du wurdest zum Spawn Teleportiert.";
	
	public static String Invsee_DE_Error = Main.prefix+"\u00A7cVerwende /invsee <Spieler>";
	
	/**
	 * Lists the three values the language setting accepts, matching the EN, DE and OWN checks in
	 * the commands.
	 */
	public static String Language_DE_Error = Main.prefix+"\u00A7cVerwende /language <DE|EN|OWN>";
	public static String Language_DE_Change = Main.prefix+"\u00A77Die Sprache wurde zu \u00A76Deutsch \u00A77ge\u00E4ndert.";
	
	
	/**
	 * The English set follows the German one, but some texts are single strings instead of pairs:
	 * Warp_EN, SetWarp_EN and TP_EN have no trailing part, so the caller appends only the name.
	 */
	public static String NoPermissions_EN = Main.prefix+"\u00A7cYou don't have Permissions zu use this Command.";
	
	public static String GameMode_Help_EN = Main.prefix + "\u00A7cUse /GameMode <0|1|2|3>";
	public static String GameMode_Set_Survival_EN = Main.prefix + "\u00A77You Gamemode was change to \u00A7e\u00A7oSurvival\u00A77.";
	public static String GameMode_Set_Creative_EN = Main.prefix + "\u00A77You Gamemode was change to \u00A7e\u00A7oCreative\u00A77.";
	public static String GameMode_Set_Adventure_EN = Main.prefix + "\u00A77You Gamemode was change to \u00A7e\u00A7oAdventure\u00A77.";
	public static String GameMode_Set_Spectator_EN = Main.prefix + "\u00A77You Gamemode was change to \u00A7e\u00A7oSpectator\u00A77.";
	
	public static String Fly_Enabled_EN = Main.prefix + "\u00A77You can now Fly.";
	public static String Fly_Disabled_EN = Main.prefix + "\u00A77You can not longer Fly.";
	
	public static String ClearChat_EN = Main.prefix +"\u00A77The Chat has Cleared.";
	
	public static String Warp_EN_Help = Main.prefix + "\u00A77Use /Warp <Warp>";
	public static String Warp_EN = Main.prefix + "\u00A77You have Teleported to the Warp \u00A76";
	public static String SetWarp_EN_Help = Main.prefix + "\u00A77Use /Setwarp <Warp>";
	public static String SetWarp_EN = Main.prefix + "\u00A77You have set the Warp \u00A76";
	
	public static String TP_EN_Help = Main.prefix+"\u00A7cUse /tp <Player>";
	public static String TP_EN = Main.prefix+"You have Teleported to the Player \u00A76";
	
	public static String TPHere_EN_Help = Main.prefix + "\u00A7cUse /tphere <Player>";
	/**
	 * Like the German TPHere pair, these two wrap the teleported player's name.
	 */
	public static String TPHere_EN_1 = Main.prefix + "You have Teleported the Player \u00A76";
	public static String TPHere_EN_2 = " \u00A77to You.";
	
	public static String Kick_EN_HELP = Main.prefix + "\u00A7cUse /Kick <Player> <Reason>";
	/**
	 * As in the German set, the kicked and reason texts have no prefix.
	 */
	public static String Kick_EN_Kicked = "\u00A7cYou were Kicked from the Server.";
	public static String Kick_EN_Reason = "\u00A7cReason: \u00A76";
	public static String Kick_EN_PKicked = Main.prefix + "\u00A7cYou have Kick the Player \u00A76";
	public static String Kick_EN_PKicked2 = " \u00A7cfrom the Server. Reason: \u00A76";
	
	public static String Vanish_EN_Enable = Main.prefix + "\u00A77You are now \u00A7aVanish\u00A77.";
	public static String Vanish_EN_Disable = Main.prefix + "\u00A77You are not longer \u00A7cVanish\u00A77.";
	
	public static String Setup_EN_Error = Main.prefix+"\u00A7cUse /setup";
	public static String Setup_EN_Soon = Main.prefix+"\u00A7cThis Feature will come soon, If you have Ideas send me a E-Mail! \u00A76contact@mail.example";
	
	public static String SetSpawn_EN_Error = Main.prefix+"\u00A7cUse /setspawn";
	public static String SetSpawn_EN_Set = Main.prefix+"\u00A77You have set the Spawn.";
	public static String Spawn_EN_Error = Main.prefix+"\u00A7cUse /spawn";
	public static String Spawn_EN_Teleported = Main.prefix+"\u00A77You have Teleported to the Spawn.";
	
	public static String Invsee_EN_Error = Main.prefix+"\u00A7cUse /invsee <Player>";
	
	public static String Language_EN_Error = Main.prefix+"\u00A7cUse /language <DE|EN|OWN>";
	public static String Language_EN_Change = Main.prefix+"\u00A77The Language was Change to \u00A76English";

}
