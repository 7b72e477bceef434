/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

public final class Bukkit {
	private static StandInServer server;

	public static StandInServer getServer() {
		return server;
	}

	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	/**
	 * The online player of that name, in any letter case, or null.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
