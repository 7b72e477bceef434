/*
 * Gives static read access by dotted path to the plugin's settings and messages configurations,
 * passing each lookup straight to Bukkit's FileConfiguration.
 */
package me.cymevex.gamemode.Manager;

import me.cymevex.gamemode.SimpleGameMode;

import org.bukkit.configuration.file.FileConfiguration;

public class FilesManager {
	
	/**
	 * Both references are captured at class load, so the plugin instance must exist first; missing
	 * keys fall back to Bukkit's defaults, such as false or 0.
	 */
	static FileConfiguration settings = SimpleGameMode.getInstance().getSettings();
	static FileConfiguration messages = SimpleGameMode.getInstance().getMessages();
	
	public static final String settingsString(String location) {
		return settings.getString(location);
	}
	public static final int settingsInteger(String location) {
		return settings.getInt(location);
	}
	public static final double settingsDouble(String location) {
		return settings.getDouble(location);
	}
	public static final boolean settingsBoolean(String location) {
		return settings.getBoolean(location);
	}
	
	public static final String messagesString(String location) {
		return messages.getString(location);
	}
}
