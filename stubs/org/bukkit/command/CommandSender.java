/* Stand-in for the Bukkit API's CommandSender: whoever can receive a message. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
