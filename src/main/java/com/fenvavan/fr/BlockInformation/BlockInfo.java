/*
 * Answers the bi command for a player by finding the block they are aiming at and sending its id,
 * material name, coordinates, temperature, humidity and light level, each under a label read from
 * the plugin's configuration. Non-player senders get no reply, and any argument produces only the
 * configured error line.
 */
package com.fenvavan.fr.BlockInformation;

import java.util.Set;

import com.fenvavan.fr.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class BlockInfo implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// A null transparency set lets only air be seen through, and the search stops 100
			// blocks away. This lookup runs before the command name or arguments are checked.
			Block target = p.getTargetBlock((Set<Material>) null, 100);
		    FileConfiguration config = Main.getInstance().getConfig();
			if(cmd.getName().equalsIgnoreCase("bi")) {
				if(args.length == 0) {
					if(p.hasPermission("bi.use")) {
						p.sendMessage("§b-----------§e MineInfo §b-----------");
						// Config labels use & as a colour prefix, which is swapped for the § code
						// the client renders.
						p.sendMessage(config.getString("block-id").replace("&", "§") + " : §b" + target.getTypeId());
						p.sendMessage(config.getString("block-name").replace("&", "§") + " : §b" + target.getType().name());
						p.sendMessage(config.getString("block-location").replace("&", "§") + " : §bX §a- §e: §b" + target.getX());
						p.sendMessage("                  §bY §a-  §e: §b" + target.getY());
						p.sendMessage("                  §bZ §a-  §e: §b" + target.getZ());
						p.sendMessage(config.getString("block-temperature").replace("&", "§") + " : §b" + target.getTemperature());
						p.sendMessage(config.getString("block-humidity").replace("&", "§") + " : §b" + target.getHumidity());
						p.sendMessage(config.getString("block-light-level").replace("&", "§") + " : §b" + target.getLightLevel());
						p.sendMessage("§b------------------------------");
					}
				}else{
					p.sendMessage(config.getString("block-info-error").replace("&", "§"));
				}
			}
		}
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}

}
