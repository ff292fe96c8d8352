// Bukkit API stand-in.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface World {
	String getName();
	List<LivingEntity> getLivingEntities();
	List<Player> getPlayers();
	void setAutoSave(boolean value);
}
