/*
 * Keeps chunks loaded: onEnable registers this listener with the server's plugin manager, and from
 * then on each chunk unload event it receives is cancelled.
 */
package qualevo.bin.org.jbls.mrchasez;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkUnloadEvent;

public class ChunkPersistance implements Listener
{
	private QualeVo mPlugin;
	
	public ChunkPersistance(QualeVo Plugin)
	{
		mPlugin = Plugin;
	}
	
	public void onEnable()
	{
		mPlugin.getServer().getPluginManager().registerEvents(this, mPlugin);
		System.out.println("[PTweaks] Chunks are kept loaded");
	}
	
	@EventHandler
	public void onChunkUnload(ChunkUnloadEvent event)
	{
		event.setCancelled(true);
	}
}
