// Stand-in for the Bukkit API: a config read from and saved to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>(), new LinkedHashMap<String, Object>());
	}

	public FileConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		Map<String, Object> at = defaults;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			at = (Map<String, Object>) at.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		at.put(keys[keys.length - 1], value);
	}

	/** With copyDefaults, the defaults that the values lack are written too. */
	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			merge(values, defaults);
		}
		StringBuilder text = new StringBuilder();
		if (options.header() != null) {
			for (String line : options.header().split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(values));
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object have = into.get(entry.getKey());
			if (have == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if (have instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) have, (Map<String, Object>) entry.getValue());
			}
		}
	}

	/** An empty config where the file does not exist; the leading # lines become the header. */
	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try {
				String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
				// A YAML syntax error escapes this method, where Bukkit catches it and logs it.
				Map<String, Object> values = new Yaml().load(text);
				if (values != null) {
					config.values.putAll(values);
				}
				StringBuilder header = new StringBuilder();
				for (String line : text.split("\n")) {
					if (!line.startsWith("# ")) {
						break;
					}
					header.append(header.length() > 0 ? "\n" : "").append(line.substring(2));
				}
				if (header.length() > 0) {
					config.options().header(header.toString());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
