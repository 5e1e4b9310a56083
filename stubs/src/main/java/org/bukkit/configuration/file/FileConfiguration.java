// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read over its defaults: a key is looked up in the file first, then in the defaults. */
public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public class Options {

		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public FileConfiguration(File file, InputStream defaultsIn) throws IOException {
		read(defaultsIn, defaults);
		if(file.exists()) {
			read(Files.newInputStream(file.toPath()), values);
		}
	}

	private static void read(InputStream in, Map<String, Object> into) throws IOException {
		try(Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> m = new Yaml().load(r);
			if(m != null) {
				into.putAll(m);
			}
		}
	}

	public Options options() {
		return options;
	}

	public String getString(String path) {
		Object v = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return v == null ? null : v.toString();
	}

	/** Writes the file's values, and with copyDefaults every default key that they lack. */
	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>();
		if(options.copyDefaults) {
			out.putAll(defaults);
		}
		out.putAll(values);
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(out, w);
		}
	}
}
