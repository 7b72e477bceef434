/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Base of a plug-in. The server gives it its description and data folder before the subclass's
 * field initializers run, so they may read getDescription().
 */
public abstract class JavaPlugin {
	private final PluginDescriptionFile description = Bukkit.getServer().loading;
	private final File dataFolder = new File(Bukkit.getServer().pluginsFolder, description.getName());

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public final Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	/**
	 * The plugin.yml command of that name or alias, or null.
	 */
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}

	/**
	 * The file of that path inside the plug-in's jar, or null.
	 */
	public InputStream getResource(String path) {
		return getClass().getClassLoader().getResourceAsStream(path.replace('\\', '/'));
	}

	/**
	 * Copies the jar's file of that path to the same path in the data folder. An existing file is
	 * kept unless replace is true; a path the jar lacks throws IllegalArgumentException.
	 */
	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		try (InputStream in = getResource(path)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
			}
			if (out.exists() && !replace) {
				return;
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save " + out, e);
		}
	}
}
