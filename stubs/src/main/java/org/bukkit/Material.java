/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit;

public enum Material {
	AIR, COOKED_BEEF, FIREWORK_CHARGE, GRASS, SIGN, SIGN_POST, SKULL_ITEM, STONE_SWORD, WALL_SIGN
}
