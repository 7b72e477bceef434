/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.command;

import org.bukkit.Bukkit;

/**
 * The server console: it holds every permission, and what it gets is printed as "[console]".
 */
public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("console", message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
