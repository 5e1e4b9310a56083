// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

	public String version, bukkitVersion;
	public int port, maxPlayers, monsterSpawnLimit;
	public boolean hardcore, allowNether, allowEnd;
	public GameMode defaultGameMode;
	public final List<World> worlds = new ArrayList<>();
	public final List<Player> players = new ArrayList<>();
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
		return worlds;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
