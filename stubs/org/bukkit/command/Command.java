// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	private final String mName;

	public Command(String name) { mName = name; }

	public String getName() { return mName; }
}
