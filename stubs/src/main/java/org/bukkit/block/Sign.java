/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.block;

public class Sign {
	private final String[] lines;

	Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
