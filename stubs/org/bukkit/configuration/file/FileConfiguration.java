/*
 * Stand-in for the Bukkit API's FileConfiguration: values under dotted paths ("Settings.Language")
 * in nested sections, with a second configuration as defaults for the paths it lacks.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	public class Options {

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	protected final Map<String, Object> data = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public Options options() {
		return new Options();
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = data;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			// Every element is kept here, nulls and nested ones included, whereas Bukkit keeps
			// only strings and primitive wrappers.
			values.forEach(value -> list.add(String.valueOf(value)));
		}
		return list;
	}

	/** Sets the value, making the sections on its path; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = data;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	/** The values to save: with copyDefaults, the defaults under the values set. */
	protected Map<String, Object> values() {
		return copyDefaults && defaults != null ? merge(defaults.values(), data) : data;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<>(under);
		over.forEach((key, value) -> merged.put(key, value instanceof Map && merged.get(key) instanceof Map
				? merge((Map<String, Object>) merged.get(key), (Map<String, Object>) value) : value));
		return merged;
	}

	public abstract void save(File file) throws IOException;
}
