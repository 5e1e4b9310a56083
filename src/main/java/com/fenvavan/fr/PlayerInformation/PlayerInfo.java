/*
 * Handles the pi command from a player. With no argument it sends a configured hint. With one name
 * it looks up that online player and sends their name, UUID, address, whitelist state, food,
 * saturation, health, rounded position with world, and a configured armor line. Both branches need
 * pi.use, and labels come from the configuration with & turned into §. A non-player sender, an
 * unmatched name or two or more arguments get no reply.
 */
package com.fenvavan.fr.PlayerInformation;

import com.fenvavan.fr.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PlayerInfo implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
		    FileConfiguration config = Main.getInstance().getConfig();
			if(cmd.getName().equalsIgnoreCase("pi") && args.length == 0) {
				if(p.hasPermission("pi.use")) {
					p.sendMessage("§b-----------§e MineInfo §b-----------");
					p.sendMessage(config.getString("player-command-error").replace("&", "§"));
					p.sendMessage("§b------------------------------");
				}
			}
			if(cmd.getName().equalsIgnoreCase("pi") && args.length == 1) {
				// Bukkit.getPlayer searches only online players, so an offline or unknown name
				// gives null and the block below is skipped with no message.
				Player target = Bukkit.getPlayer(args[0]);

				if(target != null && p.hasPermission("pi.use")) {
					double x = target.getLocation().getX();
					// Coordinates are rounded half up to whole blocks, so 12.5 shows as 13 and
					// -12.5 as -12.
					long xl = Math.round(x);
					double y = target.getLocation().getY();
					long yl = Math.round(y);
					double z = target.getLocation().getZ();
					long zl = Math.round(z);
					p.sendMessage("§b-----------§e MineInfo §b-----------");
					p.sendMessage(config.getString("player-name").replace("&", "§") + " : §b" + target.getName());
					p.sendMessage(config.getString("player-uuid").replace("&", "§") + " : §b" + target.getUniqueId());
					p.sendMessage(config.getString("player-ip").replace("&", "§") + " : §b" + target.getAddress());
					if(target.isWhitelisted()) {
						p.sendMessage(config.getString("player-whitelisted").replace("&", "§") + " : " + config.getString("player-true").replace("&", "§"));
					}else{
						p.sendMessage(config.getString("player-whitelisted").replace("&", "§") + " : " + config.getString("player-false").replace("&", "§"));
					}
					// Food and saturation are halved to count icons. The food level is an int, so
					// 19 becomes 9, while saturation keeps its fraction.
					p.sendMessage(config.getString("player-food").replace("&", "§") + " : §b" + (target.getFoodLevel() / 2) + " §a(" + config.getString("player-saturation").replace("&", "§") + " " + (target.getSaturation() / 2) + "§a)");
					// A health of 20.0 is shown as 10.0.
					p.sendMessage(config.getString("player-health").replace("&", "§") + " : §b" + (target.getHealth() / 2));
					p.sendMessage(config.getString("player-location").replace("&", "§") + " : §b" + "-X §a" + xl + " §b-Y §a" + yl + "§b -Z §a" + zl + "  " + config.getString("player-location-world").replace("&", "§") + " : §b" + target.getLocation().getWorld().getName());
					p.sendMessage(config.getString("player-armor").replace("&", "§") + " : §b" + config.getString("player-armor-msg").replace("&", "§"));
					p.sendMessage("§b------------------------------");
				}
			}
		}
		return true;
	}
}
