/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private double x;
	private double y;
	private double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Moves this location by the vector and returns it.
	 */
	public Location add(Vector vec) {
		x += vec.getX();
		y += vec.getY();
		z += vec.getZ();
		return this;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
