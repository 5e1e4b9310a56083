/*
 * Reports JVM memory to a player with ram.use who runs ram with no arguments. It sends the
 * runtime's maximum, allocated, used and free heap in megabytes plus the processor count, each
 * under a configured label. Other senders, extra arguments or a missing permission get no reply.
 */
package com.fenvavan.fr.RamInformation;

import com.fenvavan.fr.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RamInfo implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
		    FileConfiguration config = Main.getInstance().getConfig();
			Runtime r = Runtime.getRuntime();
			// Dividing twice by 1024 turns bytes into whole mebibytes and drops any remainder, so
			// 2147483648 bytes reads 2048.
			long maxram = (r.maxMemory() / 1024 / 1024);
			long allocatedram = (r.totalMemory() / 1024 / 1024);
			// Used memory is the allocated heap minus its free part. All four values are read
			// together before the checks, so they describe one moment.
			long ramused = (r.totalMemory() - r.freeMemory()) / 1024 / 1024;
			long freeram = (r.freeMemory() / 1024 / 1024);
			if(cmd.getName().equalsIgnoreCase("ram")) {
				if(args.length == 0) {
					if(p.hasPermission("ram.use")) {
						p.sendMessage("§b-----------§e MineInfo §b-----------");
						p.sendMessage(config.getString("ram-info-error").replace("&", "§"));
						p.sendMessage(String.valueOf(config.getString("ram-max").replace("&", "§")) + " : §b" + maxram);
						p.sendMessage(String.valueOf(config.getString("ram-allocated").replace("&", "§")) + " : §b" + allocatedram);
						p.sendMessage(String.valueOf(config.getString("ram-used").replace("&", "§")) + " : §b" + ramused);
						p.sendMessage(String.valueOf(config.getString("ram-free").replace("&", "§")) + " : §b" + freeram);
						p.sendMessage(String.valueOf(config.getString("ram-available-processors").replace("&", "§")) + " : §b" + r.availableProcessors());
						p.sendMessage("§b------------------------------");
					}
				}
			}
		}
		return true;
	}

}
