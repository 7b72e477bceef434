/*
 * Reads typed values from the plugin's settings and messages configurations. Both are fetched once
 * from the SimpleGameMode instance when the class first loads, so that instance must exist before
 * any method here is called. Missing paths return Bukkit's defaults: null for strings, 0 for
 * numbers, false for booleans.
 */
package me.cymevex.gamemode.Manager;

import me.cymevex.gamemode.SimpleGameMode;

import org.bukkit.configuration.file.FileConfiguration;

public class FilesManager {
    static FileConfiguration settings = SimpleGameMode.getInstance().getSettings();
    static FileConfiguration messages = SimpleGameMode.getInstance().getMessages();

    public static final String settingsString(String location) {
        return settings.getString(location);
    }

    public static final double settingsDouble(String location) {
        return settings.getDouble(location);
    }

    public static final int settingsInteger(String location) {
        return settings.getInt(location);
    }

    public static final boolean settingsBoolean(String location) {
        return settings.getBoolean(location);
    }

    public static final String messagesString(String location) {
        return messages.getString(location);
    }
}
