// CraftBukkit stand-in.
package net.minecraft.server;

public class World {
	public boolean allowAnimals = true;
	public boolean allowMonsters = true;
}
