/*
 * Bukkit plugin entry point that builds three helper components at construction and passes
 * lifecycle calls and one command on to them. Enabling prints version lines and enables all three
 * helpers, while disabling reaches only the limiter. The "ram" command reports heap figures from
 * the Java Runtime in megabytes to senders holding "ram.has", and "ptml" is handed to the limiter.
 */
package qualevo.bin.org.jbls.mrchasez;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class QualeVo extends JavaPlugin {
private AutoSaveStopper mStopper;
private ChunkPersistance mChunkP;
private MonsterLimiter mLimiter;

Logger logger = Logger.getLogger("Minecraft");

/**
 * The helpers exist before Bukkit calls onEnable, each holding a reference back to this plugin.
 */
public QualeVo() {
	mStopper = new AutoSaveStopper(this);
	mChunkP = new ChunkPersistance(this);
	mLimiter = new MonsterLimiter(this);
}

	public void onEnable(){
		System.out.println("[Ptweaks] Ram logger v1.5 enabled.");
		System.out.println(String.format("[Ptweaks] Version %s enabled." , this.getDescription().getVersion()));

		mStopper.onEnable();
		mChunkP.onEnable();
		mLimiter.onEnable();
	}

	public void onDisable(){
		mLimiter.onDisable();
		System.out.println(String.format("[Ptweaks] Version %s disabled.", this.getDescription().getVersion()));
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("ram")){
			if (sender.hasPermission("ram.has")){
				sender.sendMessage(ChatColor.RED + "=============================");
				sender.sendMessage(ChatColor.BLUE + "All memory is listed in MB's");
				sender.sendMessage(ChatColor.GREEN + "Free / Total: " + this.freeMem() + "/" + this.totalMem());
				sender.sendMessage(ChatColor.RED + "Max Memory: " + this.maxMem());
				sender.sendMessage(ChatColor.GREEN + "Unused: " + this.freeMem());
				sender.sendMessage(ChatColor.RED + "=============================");
			}else{
				sender.sendMessage(ChatColor.RED + "You do not have permission to use that command !");
			}

			// Returning true for "ram", even when permission is refused, tells Bukkit the command
			// was handled, so it shows no usage text.
			return true;
		}

		if (command.getName().equalsIgnoreCase("ptml")){
			return mLimiter.onCommand(sender, command, label, args);
		}

		// Any other command name returns false, so Bukkit prints the usage text for it.
		return false;
	}

	public long freeMem(){	//returns the free mem
		// Integer division truncates toward zero, so 1,572,864 free bytes divided by 1024 twice
		// reports 1 MB, not 1.5.
		return Runtime.getRuntime().freeMemory() / 1024 / 1024;
	}

	public long maxMem() {	//returns how much the max memory a JVM can use
		return Runtime.getRuntime().maxMemory() / 1024 / 1024;
	}

	public long totalMem(){	//returns the total mem available to the JVM
		return Runtime.getRuntime().totalMemory() / 1024 / 1024;
	}

}
