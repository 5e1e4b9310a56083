// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
