/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
