package de.LanreLin.MyServerSystem;

import org.bukkit.entity.Player;

public class API {

	/** Sets the header and footer of the player's tab list **/
	public static void sendTabTitle(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}

}
