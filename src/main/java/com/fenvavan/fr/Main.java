/*
 * Plugin entry point. On enable it stores itself in a static field that the command classes read,
 * binds seven command names to their executors, writes out the default configuration, and logs
 * server facts to standard output.
 */
package com.fenvavan.fr;

import com.fenvavan.fr.ArmorInformation.ArmorInfo;
import com.fenvavan.fr.BlockInformation.BlockInfo;
import com.fenvavan.fr.PlayerInformation.PlayerInfo;
import com.fenvavan.fr.RamInformation.RamInfo;
import com.fenvavan.fr.ServerInformation.ServerInfo;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Returns the instance stored by onEnable; it stays null until the plugin is enabled.
	 */
	public static Main getInstance() {
		return instance;
	}

	public static Main instance;

	@Override
	public void onEnable(){
		// Set first, so that ArmorInfo can reach the configuration through getInstance once
		// commands run.
		instance = this;
		// mineinfo and mi are two names for one help command, and each gets its own MineInfo,
		// which holds no state.
		getCommand("mineinfo").setExecutor(new MineInfo());
		getCommand("mi").setExecutor(new MineInfo());
		getCommand("bi").setExecutor(new BlockInfo());
		getCommand("si").setExecutor(new ServerInfo());
		getCommand("pi").setExecutor(new PlayerInfo());
		getCommand("ai").setExecutor(new ArmorInfo());
		getCommand("ram").setExecutor(new RamInfo());
		// Copies keys from the default config bundled with the plugin into the loaded one and
		// saves it, so labels such as armor-helmet exist on disk for editing.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		Server s = this.getServer();
		System.out.println("[MineInfo] API : " + s.getBukkitVersion());
		System.out.println("[MineInfo] Version : " + s.getVersion());
		System.out.println("[MineInfo] Port : " + s.getPort());
		System.out.println("[MineInfo] Default GameMode : " + s.getDefaultGameMode());
		System.out.println("[MineInfo] Service Manager : " + s.getServicesManager());
		if(s.getAllowNether() == true){
			System.out.println("[MineInfo] Nether is Allow");
		} else {
			System.out.println("[MineInfo] Nether is not Allow");
		}
		if(s.getAllowEnd() == true){
			System.out.println("[MineInfo] End is Allow");
		} else {
			System.out.println("[MineInfo] End is not Allow");
		}
		// PvP is read only from the first world in the server's list.
		if(s.getWorlds().get(0).getPVP() == true){
			System.out.println("[MineInfo] PvP is Allow");
		} else {
			System.out.println("[MineInfo] PvP is not Allow");
		}
	}
}
