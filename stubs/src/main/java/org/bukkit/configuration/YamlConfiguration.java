package org.bukkit.configuration;

import java.util.*;

// Stand-in for the game API's config: the file's values (the jar's while there is none) over the jar's.
public record YamlConfiguration(Object values, Object defaults) {
	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	// Compares keys as text, since YAML reads a key like 12 as a number.
	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map<?, ?> map))
				return null;
			node = null;
			for (Map.Entry<?, ?> e : map.entrySet()) {
				if (key.equals(String.valueOf(e.getKey())))
					node = e.getValue();
			}
		}
		return node;
	}

	public String getString(String path) { Object v = get(path); return v == null ? null : v.toString(); }
	// A given def stands in for the jar's defaults.
	public String getString(String path, String def) { Object v = find(values, path); return v == null ? def : v.toString(); }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}
}
