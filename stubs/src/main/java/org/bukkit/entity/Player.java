// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final Server server;
	public final Set<String> permissions = new HashSet<>();
	public final EntityEquipment equipment = new EntityEquipment();
	public ItemStack hand = new ItemStack(Material.AIR, 0, (short) 0);
	public Location location;
	/** The step one block along the way the player looks, such as 1, 0, 0. */
	public int[] facing;
	public InetSocketAddress address;
	public boolean whitelisted;
	public int foodLevel;
	public float saturation;
	public double health;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Walks from the block at the eyes along the facing step and returns the first block that is
	 * not see-through, else the one where the walk ends. A null set means only air is see-through.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		int x = (int) Math.floor(location.getX()), y = (int) Math.floor(location.getY() + 1.62), z = (int) Math.floor(location.getZ());
		Block b = null;
		for(int i = 0; i <= maxDistance; i++) {
			b = location.getWorld().getBlockAt(x + i * facing[0], y + i * facing[1], z + i * facing[2]);
			if(transparent == null ? b.getType() != Material.AIR : !transparent.contains(b.getType())) {
				break;
			}
		}
		return b;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	/** The offline-mode UUID of the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean isWhitelisted() {
		return whitelisted;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public double getHealth() {
		return health;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public PlayerInventory getInventory() {
		return new PlayerInventory();
	}
}
