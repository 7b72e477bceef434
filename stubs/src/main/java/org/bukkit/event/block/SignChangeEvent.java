/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A player writes a sign's four lines; what the listeners set is what the sign keeps.
 */
public class SignChangeEvent {
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Block sign, Player player) {
		this.player = player;
		this.lines = sign.getLines();
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
