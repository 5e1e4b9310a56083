// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	public boolean pvp;
	/** Every block that is not air, by its x, y, z. */
	public final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean getPVP() {
		return pvp;
	}

	public Block getBlockAt(int x, int y, int z) {
		Block b = blocks.get(Arrays.asList(x, y, z));
		return b != null ? b : new Block(Material.AIR, x, y, z, 0, 0, (byte) 0);
	}
}
