/* Stand-in for the Bukkit API's Material: the kinds the plug-in names, and a few to give players. */
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, BEACON, BARRIER, PAPER, STONE, DIAMOND
}
