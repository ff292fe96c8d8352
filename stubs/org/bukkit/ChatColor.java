// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	RED, BLUE, GREEN;

	public String toString() { return "\u00a7" + "c9a".charAt(ordinal()); }
}
