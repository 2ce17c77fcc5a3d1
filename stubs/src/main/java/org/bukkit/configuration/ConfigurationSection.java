// Stand-in for the Bukkit API: values under dotted paths, falling back to the defaults at the same paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> values, defaults;

	protected ConfigurationSection(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	protected static Object find(Map<String, Object> map, String path) {
		Object at = map;
		for (String key : path.split("\\.")) {
			if (!(at instanceof Map)) {
				return null;
			}
			at = ((Map<?, ?>) at).get(key);
		}
		return at;
	}

	public Object get(String path) {
		Object value = find(values, path);
		// For a path holding a section, this gives a raw Map, where Bukkit gives a
		// ConfigurationSection.
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				// Every item is kept, a null one as "null", where Bukkit keeps only strings and
				// primitive wrappers.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = find(values, path), def = find(defaults, path);
		if (!(value instanceof Map) && !(def instanceof Map)) {
			return null;
		}
		return new ConfigurationSection(value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>(),
				def instanceof Map ? (Map<String, Object>) def : new LinkedHashMap<String, Object>());
	}

	/** The direct keys, in order, then those only the defaults have; deep keys are not served. */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>(values.keySet());
		keys.addAll(defaults.keySet());
		return keys;
	}
}
