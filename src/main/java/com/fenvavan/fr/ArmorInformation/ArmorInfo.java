/*
 * Handles the /ai command, which shows the sending player the armor, held item and inventory
 * details of another online player. Text labels come from the plugin configuration, reached
 * through Main's static instance, and each & in them is turned into the § formatting character
 * before sending, so "&aHelmet" shows as green text. The four armor slots are checked in turn. An
 * empty slot prints the configured empty label, a listed armor material prints its type and
 * remaining durability from a hard-coded maximum, and any other item prints nothing for that slot.
 * Only players with the ai.use permission get a reply.
 */
package com.fenvavan.fr.ArmorInformation;

import com.fenvavan.fr.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;

public class ArmorInfo implements CommandExecutor {

	/**
	 * Silences deprecation warnings from the Bukkit calls made in this method.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		// Console and other non-player senders skip everything and get true back with no reply.
		if(sender instanceof Player){
			Player p = (Player) sender;
			FileConfiguration config = Main.getInstance().getConfig();
			if(cmd.getName().equalsIgnoreCase("ai")){
				// With no argument the sender only sees the configured armor-command-error text
				// between header lines. A sender without ai.use gets no reply at all.
				if(args.length == 0){
					if(p.hasPermission("ai.use")){
						p.sendMessage("§b-----------§e MineInfo §b-----------");
						p.sendMessage(config.getString("armor-command-error").replace("&", "§"));
						p.sendMessage("§b------------------------------");
					}
				}
			}
			// A separate check for exactly one argument, the target's name. Two or more arguments
			// match neither block, so the method returns true and sends nothing.
			if(cmd.getName().equalsIgnoreCase("ai") && p.hasPermission("ai.use") && args.length == 1){
				// Looks up an online player by the given name; an unknown or offline name gives
				// null.
				Player p2 = Bukkit.getPlayer(args[0]);
				if(p2 == null){
					// Returning false makes Bukkit send the command's usage text. This happens
					// before the header is printed, so the sender sees no partial output.
					return false;
				}
				// Maximum durability per slot (helmet/chestplate/leggings/boots): diamond
				// 364/529/496/430, iron and chainmail 166/241/226/196, gold 78/113/106/92, leather
				// 56/81/76/66.
				EntityEquipment ee = p2.getEquipment();
				p.sendMessage("§b-----------§e MineInfo §b-----------");
				// Remaining durability is the material's maximum minus the item's damage value
				if(ee.getHelmet() == null){
					// An empty helmet slot prints the armor-null label in place of type and
					// durability.
					p.sendMessage(config.getString("armor-helmet").replace("&", "§") + " : " + config.getString("armor-null").replace("&", "§"));
				}else if(ee.getHelmet().getType() == Material.DIAMOND_HELMET){
					// Example: a diamond helmet with damage value 100 shows 364 - 100 = 264, and
					// an undamaged one shows the full 364.
					int hd = 364 - ee.getHelmet().getDurability();
					p.sendMessage(config.getString("armor-helmet").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getHelmet().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + hd);
				}else if(ee.getHelmet().getType() == Material.IRON_HELMET){
					int hi = 166 - ee.getHelmet().getDurability();
					p.sendMessage(config.getString("armor-helmet").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getHelmet().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + hi);
				}else if(ee.getHelmet().getType() == Material.CHAINMAIL_HELMET){
					// Chainmail uses the iron maximum of 166, so the two branches print alike
					// except for the type name.
					int hi = 166 - ee.getHelmet().getDurability();
					p.sendMessage(config.getString("armor-helmet").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getHelmet().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + hi);
				}else if(ee.getHelmet().getType() == Material.GOLD_HELMET){
					int hg = 78 - ee.getHelmet().getDurability();
					p.sendMessage(config.getString("armor-helmet").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getHelmet().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + hg);
				}else if(ee.getHelmet().getType() == Material.LEATHER_HELMET){
					// Leather is the last helmet type handled. Any other item worn on the head
					// matches no branch and prints no helmet line.
					int hl = 56 - ee.getHelmet().getDurability();
					p.sendMessage(config.getString("armor-helmet").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getHelmet().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + hl);
				}
				// The chestplate slot follows the same pattern as the helmet, with its own
				// maximums.
				if(ee.getChestplate() == null){
					p.sendMessage(config.getString("armor-chestplate").replace("&", "§") + " : " + config.getString("armor-null").replace("&", "§"));
				}else if(ee.getChestplate().getType() == Material.DIAMOND_CHESTPLATE){
					// Example: a diamond chestplate with damage 29 shows 529 - 29 = 500.
					int cd = 529 - ee.getChestplate().getDurability();
					p.sendMessage(config.getString("armor-chestplate").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§") + " §b" + ee.getChestplate().getType() + " §a" + config.getString("armor-durability").replace("&", "§") + " §b" + cd);
				}else if(ee.getChestplate().getType() == Material.IRON_CHESTPLATE){
					int ci = 241 - ee.getChestplate().getDurability();
					p.sendMessage(config.getString("armor-chestplate").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§") + " §b" + ee.getChestplate().getType() + " §a" + config.getString("armor-durability").replace("&", "§") + " §b" + ci);
				}else if(ee.getChestplate().getType() == Material.CHAINMAIL_CHESTPLATE){
					// Same maximum as iron chestplate, 241. A chainmail chestplate with damage 42
					// shows 199.
					int ci = 241 - ee.getChestplate().getDurability();
					p.sendMessage(config.getString("armor-chestplate").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§") + " §b" + ee.getChestplate().getType() + " §a" + config.getString("armor-durability").replace("&", "§") + " §b" + ci);
				}else if(ee.getChestplate().getType() == Material.GOLD_CHESTPLATE){
					int cg = 113 - ee.getChestplate().getDurability();
					p.sendMessage(config.getString("armor-chestplate").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§") + " §b" + ee.getChestplate().getType() + " §a" + config.getString("armor-durability").replace("&", "§") + " §b" + cg);
				}else if(ee.getChestplate().getType() == Material.LEATHER_CHESTPLATE){
					int cl = 81 - ee.getChestplate().getDurability();
					p.sendMessage(config.getString("armor-chestplate").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§") + " §b" + ee.getChestplate().getType() + " §a" + config.getString("armor-durability").replace("&", "§") + " §b" + cl);
				}
				if(ee.getLeggings() == null){
					p.sendMessage(config.getString("armor-leggings").replace("&", "§") + " : " + config.getString("armor-null").replace("&", "§"));
				}else if(ee.getLeggings().getType() == Material.DIAMOND_LEGGINGS){
					// Example: diamond leggings with damage 96 show 496 - 96 = 400.
					int ld = 496 - ee.getLeggings().getDurability();
					p.sendMessage(config.getString("armor-leggings").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§") + " §b" + ee.getLeggings().getType() + " §a" + config.getString("armor-durability").replace("&", "§") + " §b" + ld);
				}else if(ee.getLeggings().getType() == Material.IRON_LEGGINGS){
					int li = 226 - ee.getLeggings().getDurability();
					p.sendMessage(config.getString("armor-leggings").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getLeggings().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + li);
				}else if(ee.getLeggings().getType() == Material.CHAINMAIL_LEGGINGS){
					int li = 226 - ee.getLeggings().getDurability();
					p.sendMessage(config.getString("armor-leggings").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getLeggings().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + li);
				}else if(ee.getLeggings().getType() == Material.GOLD_LEGGINGS){
					int lg = 106 - ee.getLeggings().getDurability();
					p.sendMessage(config.getString("armor-leggings").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getLeggings().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + lg);
				}else if(ee.getLeggings().getType() == Material.LEATHER_LEGGINGS){
					int ll = 76 - ee.getLeggings().getDurability();
					p.sendMessage(config.getString("armor-leggings").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getLeggings().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + ll);
				}
				// Boots are the last slot checked; as with the others, an unlisted material there
				// prints no boots line.
				if(ee.getBoots() == null){
					p.sendMessage(config.getString("armor-boots").replace("&", "§") + " : " + config.getString("armor-null").replace("&", "§"));
				}else if(ee.getBoots().getType() == Material.DIAMOND_BOOTS){
					int bd = 430 - ee.getBoots().getDurability();
					p.sendMessage(config.getString("armor-boots").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getBoots().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + bd);
				}else if(ee.getBoots().getType() == Material.IRON_BOOTS){
					int bi = 196 - ee.getBoots().getDurability();
					p.sendMessage(config.getString("armor-boots").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getBoots().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + bi);
				}else if(ee.getBoots().getType() == Material.CHAINMAIL_BOOTS){
					int bi = 196 - ee.getBoots().getDurability();
					p.sendMessage(config.getString("armor-boots").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getBoots().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + bi);
				}else if(ee.getBoots().getType() == Material.GOLD_BOOTS){
					int bg = 92 - ee.getBoots().getDurability();
					p.sendMessage(config.getString("armor-boots").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getBoots().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + bg);
				}else if(ee.getBoots().getType() == Material.LEATHER_BOOTS){
					// Example: leather boots with damage 6 show 66 - 6 = 60.
					int bl = 66 - ee.getBoots().getDurability();
					p.sendMessage(config.getString("armor-boots").replace("&", "§") + " : §a" + config.getString("armor-type").replace("&", "§")  + " §b" + ee.getBoots().getType() + " §a" + config.getString("armor-durability").replace("&", "§")  + " §b" + bl);
				}
				// Prints the target's held item as TYPE, then x, then the stack amount, for
				// instance STONEx64 for a full stack of stone.
				p.sendMessage(config.getString("armor-item-in-hand").replace("&", "§") + " : §b" + p2.getItemInHand().getType() + "x" + p2.getItemInHand().getAmount());
				// armor-info is printed as configured, between the equipment lines and the
				// inventory lines.
				p.sendMessage(config.getString("armor-info").replace("&", "§"));
				// Name and title come from the target's own player inventory, not from any
				// container they have open.
				p.sendMessage(config.getString("armor-inv-name").replace("&", "§") + " : §b" + p2.getInventory().getName());
				p.sendMessage(config.getString("armor-inv-title").replace("&", "§") + " : §b" + p2.getInventory().getTitle());
				p.sendMessage("§b------------------------------");
			}
		}
		// Every path except an unknown target ends here, so Bukkit adds no usage text.
		return true;
	}

}
