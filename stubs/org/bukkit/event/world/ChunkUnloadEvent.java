// Bukkit API stand-in.
package org.bukkit.event.world;

public class ChunkUnloadEvent extends org.bukkit.event.Event {
	private boolean mCancelled;

	public boolean isCancelled() { return mCancelled; }

	public void setCancelled(boolean cancel) { mCancelled = cancel; }
}
