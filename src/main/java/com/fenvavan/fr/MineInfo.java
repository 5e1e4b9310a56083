/*
 * Answers /mineinfo and its alias /mi with a list of the plugin's commands. The list is shown only
 * to players who hold mi.use and pass no arguments.
 */
package com.fenvavan.fr;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MineInfo implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// Both names are checked because Main binds this executor to both commands. Any
			// argument suppresses the list.
			if(cmd.getName().equalsIgnoreCase("mineinfo") || cmd.getName().equalsIgnoreCase("mi")){
				if(args.length == 0){
					if(p.hasPermission("mi.use")){
						p.sendMessage("§b-------§a|§eCommand§a|§b-------");
						p.sendMessage("§b/pi [Player Name] | Player Info");
						p.sendMessage("§b/ai [Player Name] | Armor Info");
						p.sendMessage("§b/si | Server Info");
						p.sendMessage("§b/ram | Ram Info");
						p.sendMessage("§b/bi | Block Info");
						p.sendMessage("§ePlugin by ExampleDev");
					}
				}
			}
		}
		// True tells Bukkit the command was handled, so it adds no usage text.
		return true;
	}

}
