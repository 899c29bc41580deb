/*
 * Stand-in for the Bukkit API's Command (and PluginCommand): a command of plugin.yml with its
 * executor. When the executor returns false, the usage is sent: plugin.yml's, else "/name".
 */
package org.bukkit.command;

public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage, CommandExecutor executor) {
		this.usage = usage;
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return done;
	}
}
