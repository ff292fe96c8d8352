// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server mServer;
	private PluginDescriptionFile mDescription;
	private File mDataFolder;

	/**
	 * Bukkit's plugin loader sets these; here callers must call init before onEnable.
	 */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		mServer = server;
		mDescription = description;
		mDataFolder = dataFolder;
	}

	public Server getServer() { return mServer; }

	public PluginDescriptionFile getDescription() { return mDescription; }

	public File getDataFolder() { return mDataFolder; }

	public void onEnable() { }

	public void onDisable() { }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
