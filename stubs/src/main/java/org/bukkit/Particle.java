/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit;

/**
 * The particles this plug-in's sources and its Settings.yml name.
 */
public enum Particle {
	CRIT, FIREWORKS_SPARK, PORTAL, VILLAGER_HAPPY
}
