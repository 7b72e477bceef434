/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
