/* Stand-in for the Bukkit API's Event; it also holds the cancel state of the cancellable events. */
package org.bukkit.event;

public class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
