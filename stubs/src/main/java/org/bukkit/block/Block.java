/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;
	private final String[] lines = { "", "", "", "" };

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * The sign's text, which a SignChangeEvent on this block writes into.
	 */
	public String[] getLines() {
		return lines;
	}

	/**
	 * A sign's state is a Sign holding a copy of its lines; any other block's state is not.
	 */
	public Object getState() {
		if (type == Material.SIGN || type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new Sign(lines.clone());
		}
		return new Object();
	}
}
