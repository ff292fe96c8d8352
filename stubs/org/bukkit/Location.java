// Bukkit API stand-in.
package org.bukkit;

public class Location {
	private final World mWorld;

	/**
	 * Holds only a world; Bukkit's Location also holds coordinates.
	 */
	public Location(World world) { mWorld = world; }

	public World getWorld() { return mWorld; }
}
