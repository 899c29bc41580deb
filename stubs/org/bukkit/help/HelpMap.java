/* Stand-in for the Bukkit API's HelpMap: the server's help topics, looked up ignoring case. */
package org.bukkit.help;

import java.util.HashMap;
import java.util.Map;

public class HelpMap {

	private final Map<String, HelpTopic> topics = new HashMap<>();

	public HelpTopic getHelpTopic(String name) {
		return topics.get(name.toLowerCase());
	}

	public void addTopic(HelpTopic topic) {
		topics.put(topic.getName().toLowerCase(), topic);
	}
}
