// Stand-in for the Bukkit API's FileConfiguration: top-level YAML values over the bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final Options options = new Options();

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	/** The YAML document at url as a map, empty when there is none. */
	public static Map<String, Object> read(URL url) throws IOException {
		if (url == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public Options options() {
		return options;
	}

	/** Writes the values, and the defaults they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (options.copyDefaults) {
			defaults.forEach(saved::putIfAbsent);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(saved, out);
		}
	}

	public class Options {
		private boolean copyDefaults;

		public boolean copyDefaults() {
			return copyDefaults;
		}

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
