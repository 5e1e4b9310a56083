// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

	public String version, bukkitVersion;
	public int port, maxPlayers, monsterSpawnLimit;
	public boolean hardcore, allowNether, allowEnd;
	public GameMode defaultGameMode;
	/** The worlds by name, in the order of the world file. */
	public final Map<String, World> worlds = new LinkedHashMap<>();
	public final List<Player> players = new ArrayList<>();
	/**
	 * A bare object with no plug-in methods, unlike Bukkit's plugin manager, so only its default
	 * toString can be shown.
	 */
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();

	public String getVersion() {
		return version;
	}

	public String getBukkitVersion() {
		return bukkitVersion;
	}

	public int getPort() {
		return port;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public int getMonsterSpawnLimit() {
		return monsterSpawnLimit;
	}

	public boolean isHardcore() {
		return hardcore;
	}

	public boolean getAllowNether() {
		return allowNether;
	}

	public boolean getAllowEnd() {
		return allowEnd;
	}

	public GameMode getDefaultGameMode() {
		return defaultGameMode;
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
