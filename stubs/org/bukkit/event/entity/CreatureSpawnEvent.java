// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/**
 * Unlike Bukkit's, this spawn event cannot be cancelled.
 */
public class CreatureSpawnEvent extends org.bukkit.event.Event {
	private final LivingEntity mEntity;

	public CreatureSpawnEvent(LivingEntity entity) { mEntity = entity; }

	public LivingEntity getEntity() { return mEntity; }

	public Location getLocation() { return mEntity.getLocation(); }
}
