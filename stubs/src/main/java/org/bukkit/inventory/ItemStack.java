/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	/**
	 * A copy: changes reach the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	@Override
	public String toString() {
		return type + (data == 0 ? "" : ":" + data) + (meta == null ? "" : " " + meta);
	}
}
