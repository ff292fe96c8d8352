/*
 * Caps the number of non-player living entities in each world by switching the server world's
 * animal and monster spawn flags. onEnable reads or creates MonsterLimiter.yml and, if enabled,
 * registers this object for spawn and death events. A spawn seen at or above the limit turns both
 * flags off, and a death that leaves the count more than 100 under the limit turns them back on.
 * onDisable sets both flags on in every world, and onCommand shows per-world status or flips one
 * flag across all worlds.
 */
package qualevo.bin.org.jbls.mrchasez;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class MonsterLimiter implements Listener
{
	private QualeVo mPlugin;
	/**
	 * Compared against living entities minus players; stays 0 until onEnable sets it from the
	 * config.
	 */
	private int mMaxMonsters;
	
	public MonsterLimiter(QualeVo Plugin)
	{
		mPlugin = Plugin;
	}
	
	public void onEnable()
	{
		try
		{
			ConfigManager cfg = new ConfigManager(mPlugin, "MonsterLimiter.yml");
			// When load fails, a new file is written with maxmonsters 2500; the 2400 fallback
			// below applies only when the key is missing.
			if (!cfg.load())
			{
				cfg.setProperty("enable", true);
				cfg.setProperty("maxmonsters", 2500);
				cfg.save("enable: If this part of the plugin should be enabled at all.\r\n" +
		                 "maxmonsters: The number of monsters to spawn on the server.");
			}
			mMaxMonsters = cfg.getInt("maxmonsters", 2400);
			// The limit is read before this check, so the info command reports it even when the
			// listener is off.
			if(!cfg.getBoolean("enable", true))
			{
				System.out.println("[PTweaks] Disabled Monster Limiter");
				return;
			}
			// Registration is what makes the two handlers below run; a disabled or failed setup
			// leaves them inactive.
			mPlugin.getServer().getPluginManager().registerEvents(this, mPlugin);
			
			System.out.println(String.format("[PTweaks] Monster Limit set to %d", mMaxMonsters));
		} catch(Exception e)
		{
			System.out.println("[PTweaks] Monster Limiter Failed: " + e.toString());
		}
	}
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent event)
	{
		World world 	= 	event.getEntity().getLocation().getWorld();
		// Animals count too: 2410 living entities with 10 players online gives 2400.
		int cnt      	=	world.getLivingEntities().size() - world.getPlayers().size();

		// The triggering spawn is not cancelled; only the world flags change.
		if(cnt >= mMaxMonsters)
		{
			// The cast relies on the CraftBukkit implementation, whose handle exposes the flags as
			// plain fields.
			CraftWorld cWorld = (CraftWorld) event.getLocation().getWorld();
	        net.minecraft.server.World mWorld = cWorld.getHandle();

	        mWorld.allowAnimals = false;
	        mWorld.allowMonsters = false;
		}
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event)
	{
		World world 	= 	event.getEntity().getLocation().getWorld();
		int cnt      	=	(world.getLivingEntities().size() - world.getPlayers().size());
		
		// Re-enable spawning once the count has dropped 100 below the limit
		if(cnt < Math.max(mMaxMonsters - 100, 0))
		{
			CraftWorld cWorld = (CraftWorld) event.getEntity().getLocation().getWorld();
	        net.minecraft.server.World mWorld = cWorld.getHandle();

	        // Both flags are set on here, so a manual ra or rm is undone by the next death below
	        // the threshold.
	        mWorld.allowAnimals = true;
	        mWorld.allowMonsters = true;
		}
	}
	
	public void onDisable()
	{
		// Turns spawning back on so that no world keeps the flags off after the plugin stops.
		for (World bworld : mPlugin.getServer().getWorlds()) 
		{
			CraftWorld cWorld = (CraftWorld) bworld;
	        net.minecraft.server.World mWorld = cWorld.getHandle();
			
			mWorld.allowAnimals = true;
	        mWorld.allowMonsters = true;
	        
	        System.out.println("==================");
	        System.out.println("[Ptweaks] Shutting Down");
	        System.out.println("==================");
		}
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(args.length == 0)
		{
			sender.sendMessage("Missing argument: /ptml <info/ea/em/ra/rm>");
			// Returning true means Bukkit does not also show the command's usage text.
			return true;
		}
		
		if(args[0].equalsIgnoreCase("info"))
		{
			sender.sendMessage(String.format("%sMonster Limiter Status:", Util.FixedColor.DarkGreen));
			for(World world : mPlugin.getServer().getWorlds())
			{
				CraftWorld cWorld = (CraftWorld) world;
				net.minecraft.server.World mWorld = cWorld.getHandle();
				int count = (world.getLivingEntities().size() - world.getPlayers().size());
				
				sender.sendMessage(String.format("%sWorld: %s%s", Util.FixedColor.DarkGreen, Util.FixedColor.White, world.getName()));
				sender.sendMessage(String.format("  %sAllow Animals: %s%s", Util.FixedColor.DarkGreen, mWorld.allowAnimals ? Util.FixedColor.Green : Util.FixedColor.DarkRed, mWorld.allowAnimals ? "True" : "False"));
				sender.sendMessage(String.format("  %sAllow Mobs: %s%s", Util.FixedColor.DarkGreen, mWorld.allowMonsters ? Util.FixedColor.Green : Util.FixedColor.DarkRed, mWorld.allowMonsters ? "True" : "False"));
				// The count is shown in red once it reaches the limit, which is the same test the
				// spawn handler uses.
				sender.sendMessage(String.format("  %sMax Mobs: %s%d/%d", Util.FixedColor.DarkGreen, count >= mMaxMonsters ? Util.FixedColor.Red : Util.FixedColor.Green, count, mMaxMonsters));
			}

			return true;
		}
		
		// The ra, rm, ea and em options each change a single flag in every world and leave the
		// other flag unchanged.
		if(args[0].equalsIgnoreCase("ra"))
		{
			for(World world : mPlugin.getServer().getWorlds())
			{
				CraftWorld cWorld = (CraftWorld) world;
				net.minecraft.server.World mWorld = cWorld.getHandle();
				
				mWorld.allowAnimals = false;
				sender.sendMessage(String.format("%sRemoved Animals on World: %s%s", Util.FixedColor.DarkGreen, Util.FixedColor.White, world.getName()));
			}
			
			return true;
		}

		if(args[0].equalsIgnoreCase("rm"))
		{
			for(World world : mPlugin.getServer().getWorlds())
			{
				CraftWorld cWorld = (CraftWorld) world;
				net.minecraft.server.World mWorld = cWorld.getHandle();
				
				mWorld.allowMonsters = false;
				sender.sendMessage(String.format("%sRemoved Monsters on World: %s%s", Util.FixedColor.DarkGreen, Util.FixedColor.White, world.getName()));
			}
			
			return true;
		}
		
		if(args[0].equalsIgnoreCase("ea"))
		{
			for(World world : mPlugin.getServer().getWorlds())
			{
				CraftWorld cWorld = (CraftWorld) world;
				net.minecraft.server.World mWorld = cWorld.getHandle();
				
				mWorld.allowAnimals = true;
				sender.sendMessage(String.format("%sEnabled Animals on World: %s%s", Util.FixedColor.DarkGreen, Util.FixedColor.White, world.getName()));
			}
			
			return true;
		}

		if(args[0].equalsIgnoreCase("em"))
		{
			for(World world : mPlugin.getServer().getWorlds())
			{
				CraftWorld cWorld = (CraftWorld) world;
				net.minecraft.server.World mWorld = cWorld.getHandle();
				
				mWorld.allowMonsters = true;
				sender.sendMessage(String.format("%sEnabled Mosnters on World: %s%s", Util.FixedColor.DarkGreen, Util.FixedColor.White, world.getName()));
			}
			
			return true;
		}
		
		// An unknown option returns false, so Bukkit shows the registered usage.
		return false;
	}
}
