/*
 * Answers si from a player holding si.use by sending server facts as labelled lines: the player
 * cap, the version string, the monster spawn limit, the hardcore state, the PvP state of the
 * player's world, the plugin manager's string form and a configured RAM line. Labels and on/off
 * words come from the configuration with & replaced by §. Any argument gets the configured error
 * line without a permission check, and non-player senders get nothing.
 */
package com.fenvavan.fr.ServerInformation;

import com.fenvavan.fr.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ServerInfo implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
		    FileConfiguration config = Main.getInstance().getConfig();
			if(cmd.getName().equalsIgnoreCase("si")) {
				if(args.length == 0) {
					if(p.hasPermission("si.use")) {
						p.sendMessage("§b-----------§e MineInfo §b-----------");
						p.sendMessage(config.getString("server-max-player").replace("&", "§") + " : §b" + p.getServer().getMaxPlayers());
						p.sendMessage(config.getString("server-version").replace("&", "§") + " : §b" + p.getServer().getVersion());
						p.sendMessage(config.getString("server-monster-limit").replace("&", "§") + " : §b" + p.getServer().getMonsterSpawnLimit());
						// The hardcore flag is queried twice, but the two tests are opposites, so
						// exactly one hardcore line is sent.
						if(p.getServer().isHardcore()) {
							p.sendMessage(config.getString("server-hardcore").replace("&", "§") + " : §b" + config.getString("server-hardcore-on").replace("&", "§"));
						}
						if(!p.getServer().isHardcore()) {
							p.sendMessage(config.getString("server-hardcore").replace("&", "§") + " : §b" + config.getString("server-hardcore-off").replace("&", "§"));
						}
						// Exactly one line is printed under the server-pvp labels, following the
						// PvP setting of the player's world.
						if(p.getWorld().getPVP()) {
							p.sendMessage(config.getString("server-pvp").replace("&", "§") + " : §b" + config.getString("server-pvp-on").replace("&", "§"));
						}
						if(!p.getWorld().getPVP()) {
							p.sendMessage(config.getString("server-pvp").replace("&", "§") + " : §b" + config.getString("server-pvp-off").replace("&", "§"));
						}
						// The plugin manager is appended through its own toString.
						p.sendMessage(config.getString("server-plugin-manager").replace("&", "§") + " : §b" + p.getServer().getPluginManager());
						p.sendMessage(config.getString("server-ram").replace("&", "§") + " : " + config.getString("server-ram-msg").replace("&", "§"));
						p.sendMessage("§b------------------------------");
					}
				}else{
					p.sendMessage(config.getString("server-info-error").replace("&", "§"));
				}
			}
		}
		// True is returned in every path, so Bukkit never shows the command's usage message.
		return true;
	}

}
