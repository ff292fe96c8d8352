// CraftBukkit stand-in. A console running the plugin of plugin.yml.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	/**
	 * CraftBukkit's Main starts a full server, while this one runs the plugin on one world and
	 * passes console lines to onCommand until stop.
	 */
	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(new Server(Arrays.<World>asList(new CraftWorld("world"))), description, new File("plugins", description.getName()));
		plugin.onEnable();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) { System.out.println(message); }

			public boolean hasPermission(String name) { return true; }
		};
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().trim().split("\\s+");
			if (words[0].equals("stop")) {
				break;
			}
			Map<String, Object> command = description.getCommands().get(words[0]);
			if (command == null) {
				System.out.println("Unknown command.");
			} else if (!plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println(String.valueOf(command.get("usage")).replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}
