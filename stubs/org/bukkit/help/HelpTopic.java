/* Stand-in for the Bukkit API's HelpTopic: the help entry of one command, such as "/warp". */
package org.bukkit.help;

public class HelpTopic {

	private final String name;

	public HelpTopic(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
