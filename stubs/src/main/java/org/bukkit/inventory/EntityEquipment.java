// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit.inventory;

/** An empty slot holds null. */
public class EntityEquipment {

	public ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getHelmet() {
		return helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}
}
