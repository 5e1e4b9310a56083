// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit.inventory;

public class PlayerInventory {

	public String getName() {
		return "container.inventory";
	}

	public String getTitle() {
		return "container.inventory";
	}
}
