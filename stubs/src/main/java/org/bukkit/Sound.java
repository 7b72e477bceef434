/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit;

/**
 * The sounds this plug-in's sources and its Settings.yml name, old and new names alike.
 */
public enum Sound {
	ARROW_HIT, BAT_LOOP, BLOCK_ANVIL_USE, BLOCK_BREWING_STAND_BREW, BLOCK_CHORUS_FLOWER_GROW, BLOCK_ENDERCHEST_OPEN,
	BLOCK_PISTON_EXTEND, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO, ITEM_BOTTLE_EMPTY,
	ITEM_SHIELD_BREAK, LEVEL_UP, SUCCESSFUL_HIT, VILLAGER_DEATH, VILLAGER_NO
}
