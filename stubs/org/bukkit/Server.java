// Bukkit API stand-in.
package org.bukkit;

import java.util.List;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final List<World> mWorlds;
	private final PluginManager mPluginManager = new PluginManager();

	public Server(List<World> worlds) { mWorlds = worlds; }

	/**
	 * Returns the given list itself; CraftBukkit returns a copy.
	 */
	public List<World> getWorlds() { return mWorlds; }

	public PluginManager getPluginManager() { return mPluginManager; }
}
