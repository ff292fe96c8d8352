/*
 * Drives the plugin through stub server classes: each test builds two worlds, start optionally
 * writes MonsterLimiter.yml into a temporary data folder and then inits and enables the plugin,
 * run sends commands, and events go through the shared plugin manager. fill pads the first world
 * with non-player entities, and flags reports the world's spawn switches as "animals monsters".
 */
package qualevo.bin.org.jbls.mrchasez;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.plugin.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class QualeVoTest
{
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();
	private CraftWorld mWorld = new CraftWorld("world"), mNether = new CraftWorld("nether");
	private Server mServer = new Server(Arrays.<World>asList(mWorld, mNether));
	private PluginManager mEvents = mServer.getPluginManager();
	private Location mHere = new Location(mWorld);
	private QualeVo mPlugin = new QualeVo();
	private List<String> mMessages = new ArrayList<String>();
	/**
	 * Each hasPermission call reads this, so changing it mid-test affects later commands.
	 */
	private boolean mPermitted = true;
	
	/**
	 * A null config leaves the file absent, and the enabling test shows the defaults are then
	 * saved there.
	 */
	private File start(String config) throws Exception
	{
		File file = new File(mFolder.getRoot(), "MonsterLimiter.yml");
		if (config != null)
			Files.write(file.toPath(), config.getBytes());
		mPlugin.init(mServer, new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")), mFolder.getRoot());
		mPlugin.onEnable();
		return file;
	}
	
	private boolean run(String name, String... args)
	{
		mMessages.clear();
		// mMessages is cleared first so that each run sees only its own output.
		return mPlugin.onCommand(new CommandSender()
		{
			public void sendMessage(String message) { mMessages.add(message); }
			public boolean hasPermission(String permission) { return mPermitted; }
		}, new Command(name), name, args);
	}
	
	/**
	 * Only non-players are counted, so with one player present fill(102) leaves 103 entities; the
	 * entity returned is new and not in the list.
	 */
	private LivingEntity fill(int count)
	{
		while (mWorld.getLivingEntities().size() - mWorld.getPlayers().size() < count)
			mWorld.getLivingEntities().add(() -> mHere);
		return () -> mHere;
	}
	
	private String flags(CraftWorld world)
	{
		return world.getHandle().allowAnimals + " " + world.getHandle().allowMonsters;
	}
	
	@Test
	public void ram() throws Exception
	{
		start(null);
		assertTrue(run("ram"));
		// The third message must end with the plugin's own totalMem value.
		assertTrue(mMessages.get(2).matches("\u00a7aFree / Total: \\d+/" + mPlugin.totalMem()));
		mPermitted = false;
		assertTrue(run("ram"));
		assertEquals(Arrays.asList("\u00a7cYou do not have permission to use that command !"), mMessages);
		assertFalse(run("other"));
	}
	
	@Test
	public void enabling() throws Exception
	{
		String saved = new String(Files.readAllBytes(start(null).toPath()));
		// Two header comment lines, then the defaults in insertion order.
		assertTrue(saved.matches("(# .*\n){2}enable: true\nmaxmonsters: 2500\n"));
		run("ptml", "info");
		assertTrue(mMessages.get(4).endsWith("0/2500"));
		assertFalse(mWorld.isAutoSave() || mNether.isAutoSave());
		ChunkUnloadEvent event = new ChunkUnloadEvent();
		mEvents.callEvent(event);
		assertTrue(event.isCancelled());
	}
	
	@Test
	public void monsterLimiter() throws Exception
	{
		start("maxmonsters: 103");
		mWorld.getLivingEntities().add((Player) () -> mHere);
		// With 102 non-players against a limit of 103 spawning stays on, and the 103rd turns both
		// flags off.
		mEvents.callEvent(new CreatureSpawnEvent(fill(102)));
		assertEquals("true true", flags(mWorld));
		mEvents.callEvent(new CreatureSpawnEvent(fill(103)));
		assertEquals("false false", flags(mWorld));
		// Removes 100 entities, leaving the player and three others, and one death still leaves
		// spawning off.
		mWorld.getLivingEntities().subList(4, 104).clear();
		mEvents.callEvent(new EntityDeathEvent(mWorld.getLivingEntities().get(1)));
		assertEquals("false false", flags(mWorld));
		// With the player and two others left, the next death turns both flags back on.
		mWorld.getLivingEntities().remove(3);
		mEvents.callEvent(new EntityDeathEvent(mWorld.getLivingEntities().get(1)));
		assertEquals("true true", flags(mWorld));
	}
	
	@Test
	public void disabledMonsterLimiter() throws Exception
	{
		start("enable: false\nmaxmonsters: 103");
		mEvents.callEvent(new CreatureSpawnEvent(fill(103)));
		assertEquals("true true", flags(mWorld));
	}
	
	@Test
	public void ptml() throws Exception
	{
		start(null);
		assertTrue(run("ptml"));
		assertEquals(Arrays.asList("Missing argument: /ptml <info/ea/em/ra/rm>"), mMessages);
		// ra clears the animal flag and rm the monster flag, checked here on the second world.
		assertTrue(run("ptml", "ra"));
		assertEquals("false true", flags(mNether));
		assertTrue(run("ptml", "rm"));
		assertEquals("false false", flags(mNether));
		fill(2);
		assertTrue(run("ptml", "info"));
		assertEquals(9, mMessages.size());
		assertTrue(mMessages.get(3).endsWith("False") && mMessages.get(4).endsWith("\u00a7a2/2500"));
		assertTrue(run("ptml", "ea") && run("ptml", "em"));
		assertEquals("true true", flags(mWorld));
		// An unknown subcommand returns false.
		assertFalse(run("ptml", "xyz"));
	}
	
	@Test
	public void disabling() throws Exception
	{
		start(null);
		run("ptml", "ra");
		run("ptml", "rm");
		mPlugin.onDisable();
		// onDisable turns both flags back on in both worlds, even after ra and rm.
		assertEquals("true truetrue true", flags(mWorld) + flags(mNether));
	}
}
