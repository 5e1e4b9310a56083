// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final Material type;
	private final int x, y, z;
	private final double temperature, humidity;
	private final byte lightLevel;

	public Block(Material type, int x, int y, int z, double temperature, double humidity, byte lightLevel) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.temperature = temperature;
		this.humidity = humidity;
		this.lightLevel = lightLevel;
	}

	public int getTypeId() {
		return type.getId();
	}

	public Material getType() {
		return type;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public double getTemperature() {
		return temperature;
	}

	public double getHumidity() {
		return humidity;
	}

	/**
	 * Returns the level fixed when the block was built; in Bukkit it reflects the world's current
	 * light at the block.
	 */
	public byte getLightLevel() {
		return lightLevel;
	}
}
