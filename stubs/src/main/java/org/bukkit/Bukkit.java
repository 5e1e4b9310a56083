// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server s) {
		server = s;
	}

	/** The online player of that name, case ignored, else null. */
	public static Player getPlayer(String name) {
		for(Player p : server.players) {
			if(p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
}
