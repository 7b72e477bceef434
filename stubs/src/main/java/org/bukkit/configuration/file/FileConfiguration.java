/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Nested YAML values reached by dotted paths such as "Sounds.General.Use". A path missing here is
 * answered from the defaults, else with null, 0, 0.0 or false.
 */
public abstract class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;

	/**
	 * Replaces the values with the file's; throws on a missing file or YAML that is not a mapping.
	 */
	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file)) {
			load(reader);
		}
	}

	@SuppressWarnings("unchecked")
	void load(Reader reader) {
		Object yaml = new Yaml().load(reader);
		if (yaml != null && !(yaml instanceof Map)) {
			throw new IllegalArgumentException("Top level is not a mapping: " + yaml);
		}
		root = yaml == null ? new LinkedHashMap<>() : (Map<String, Object>) yaml;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(root, writer);
		}
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * Sets the value under the path, creating the sections on the way.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0.0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean bool && bool;
	}
}
