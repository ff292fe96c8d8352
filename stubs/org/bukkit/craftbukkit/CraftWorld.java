// CraftBukkit stand-in. A world of listed entities.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CraftWorld implements org.bukkit.World {
	private final String mName;
	private final List<LivingEntity> mEntities = new ArrayList<>();
	private final net.minecraft.server.World mHandle = new net.minecraft.server.World();
	private boolean mAutoSave = true;

	public CraftWorld(String name) { mName = name; }

	public String getName() { return mName; }

	/**
	 * Returns the backing list so tests can add and remove entities; CraftBukkit builds a new list
	 * on each call.
	 */
	public List<LivingEntity> getLivingEntities() { return mEntities; }

	public List<Player> getPlayers() {
		return mEntities.stream().filter(Player.class::isInstance).map(Player.class::cast).collect(Collectors.toList());
	}

	public boolean isAutoSave() { return mAutoSave; }

	public void setAutoSave(boolean value) { mAutoSave = value; }

	public net.minecraft.server.World getHandle() { return mHandle; }
}
