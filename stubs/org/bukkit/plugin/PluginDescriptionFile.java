// Bukkit API stand-in. The plugin.yml descriptor, read with SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> mData;

	/**
	 * Skips Bukkit's check that name, main and version are present.
	 */
	public PluginDescriptionFile(InputStream stream) { mData = new org.yaml.snakeyaml.Yaml().load(stream); }

	public String getName() { return String.valueOf(mData.get("name")); }

	public String getMain() { return String.valueOf(mData.get("main")); }

	public String getVersion() { return String.valueOf(mData.get("version")); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) mData.get("commands"); }
}
