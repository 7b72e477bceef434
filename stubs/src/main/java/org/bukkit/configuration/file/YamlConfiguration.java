/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * The file's values, or an empty configuration when it can't be read.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception e) {
			// a file that can't be read leaves the configuration empty
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(reader);
		} catch (Exception e) {
			// a file that can't be read leaves the configuration empty
		}
		return config;
	}
}
