/*
 * Turns off auto-save on each world the server lists when onEnable runs, and logs that to standard
 * output.
 */
package qualevo.bin.org.jbls.mrchasez;

import org.bukkit.World;

public class AutoSaveStopper
{
	private QualeVo mPlugin;
	
	public AutoSaveStopper(QualeVo Plugin)
	{
		mPlugin = Plugin;
	}
	
	public void onEnable()
	{
		for (World world : mPlugin.getServer().getWorlds())
		{
			world.setAutoSave(false);
		}
		System.out.println("[PTweaks] Auto-save stopped");
	}
}
