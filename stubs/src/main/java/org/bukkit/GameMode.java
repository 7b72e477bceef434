/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
