// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Has no drops or experience, unlike Bukkit's.
 */
public class EntityDeathEvent extends org.bukkit.event.Event {
	private final LivingEntity mEntity;

	public EntityDeathEvent(LivingEntity entity) { mEntity = entity; }

	public LivingEntity getEntity() { return mEntity; }
}
