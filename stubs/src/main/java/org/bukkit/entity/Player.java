/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * An online player of the stand-in server. An op holds every permission, anyone else the nodes
 * given. What the player sees or hears is printed as "[name] ...".
 */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;

	public Player(String name, boolean op, Set<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	/**
	 * A new copy each call, where the player stands.
	 */
	public Location getLocation() {
		return new Location(0.5, 64, 0.5);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		sendMessage("* game mode " + mode);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("* sound " + sound + " volume " + volume + " pitch " + pitch);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		sendMessage("* particle " + particle + " x" + count + " at " + location);
	}

	/**
	 * Runs the command line, without its slash, as if this player typed it.
	 */
	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatch(this, command);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * The server shows the inventory once the current action has run, with the items it then holds.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().opened.add(this);
	}

	public void closeInventory() {
		openInventory = null;
		sendMessage("* inventory closed");
	}

	public void updateInventory() {
	}
}
