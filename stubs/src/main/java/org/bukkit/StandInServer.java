// Stand-in for a Bukkit server, which no registry serves: it loads the plug-in of plugin.yml into
// the world of a file and runs commands typed as players, and does no more of a server's part.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Server server = new Server();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		StandInServer s = new StandInServer(args.length > 0 ? args[0] : "stubs/server.yml", new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null; ) {
			s.run(line);
		}
	}

	/** Reads the world file into a Server, then loads and enables the plug-in with its data folder under pluginsFolder. */
	@SuppressWarnings("unchecked")
	public StandInServer(String worldFile, File pluginsFolder) throws Exception {
		Map<String, Object> w;
		try(Reader r = Files.newBufferedReader(Paths.get(worldFile), StandardCharsets.UTF_8)) {
			w = new Yaml().load(r);
		}
		server.version = (String) w.get("version");
		server.bukkitVersion = (String) w.get("bukkit-version");
		server.port = (Integer) w.get("port");
		server.maxPlayers = (Integer) w.get("max-players");
		server.monsterSpawnLimit = (Integer) w.get("monster-spawn-limit");
		server.hardcore = (Boolean) w.get("hardcore");
		server.allowNether = (Boolean) w.get("allow-nether");
		server.allowEnd = (Boolean) w.get("allow-end");
		server.defaultGameMode = GameMode.valueOf((String) w.get("default-gamemode"));
		for(Map.Entry<String, Map<String, Object>> e : ((Map<String, Map<String, Object>>) w.get("worlds")).entrySet()) {
			World world = new World(e.getKey());
			world.pvp = (Boolean) e.getValue().get("pvp");
			server.worlds.put(e.getKey(), world);
		}
		for(Map<String, Object> b : (List<Map<String, Object>>) w.get("blocks")) {
			int x = num(b, "x").intValue(), y = num(b, "y").intValue(), z = num(b, "z").intValue();
			world(b).blocks.put(Arrays.asList(x, y, z), new Block(Material.valueOf((String) b.get("type")), x, y, z,
					num(b, "temperature").doubleValue(), num(b, "humidity").doubleValue(), num(b, "light").byteValue()));
		}
		for(Map.Entry<String, Map<String, Object>> e : ((Map<String, Map<String, Object>>) w.get("players")).entrySet()) {
			Map<String, Object> m = e.getValue();
			Player p = new Player(e.getKey(), server);
			String[] address = ((String) m.get("address")).split(":");
			p.address = new InetSocketAddress(address[0], Integer.parseInt(address[1]));
			p.whitelisted = (Boolean) m.get("whitelisted");
			p.permissions.addAll((List<String>) m.get("permissions"));
			p.foodLevel = num(m, "food").intValue();
			p.saturation = num(m, "saturation").floatValue();
			p.health = num(m, "health").doubleValue();
			Map<String, Object> l = (Map<String, Object>) m.get("location");
			p.location = new Location(world(l), num(l, "x").doubleValue(), num(l, "y").doubleValue(), num(l, "z").doubleValue());
			List<Integer> f = (List<Integer>) m.get("facing");
			p.facing = new int[] {f.get(0), f.get(1), f.get(2)};
			p.equipment.helmet = item(m.get("helmet"));
			p.equipment.chestplate = item(m.get("chestplate"));
			p.equipment.leggings = item(m.get("leggings"));
			p.equipment.boots = item(m.get("boots"));
			if(m.containsKey("hand")) {
				p.hand = item(m.get("hand"));
			}
			server.players.add(p);
		}
		Bukkit.setServer(server);

		Map<String, Object> desc;
		try(InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			desc = new Yaml().load(in);
		}
		// Only the command keys are registered; any aliases, usage or permission entries in
		// plugin.yml are ignored here, whereas Bukkit applies them.
		for(String name : ((Map<String, Object>) desc.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, (String) desc.get("name")), commands);
		plugin.onEnable();
	}

	/** Runs "<player> /<command> [arguments]", or "console /<command> [arguments]", as Bukkit does. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if(words.length < 2 || !words[1].startsWith("/")) {
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
		String label = words[1].substring(1);
		PluginCommand cmd = commands.get(label.toLowerCase());
		if(sender == null || cmd == null) {
			System.out.println("Unknown player or command: " + line);
			return;
		}
		// A command that returns false gets its usage, which is /<name> where plugin.yml sets none.
		if(!cmd.getExecutor().onCommand(sender, cmd, label, Arrays.copyOfRange(words, 2, words.length))) {
			// The usage is always "/" plus the name here; Bukkit sends the usage set in
			// plugin.yml, with <command> replaced by the label, when one is given.
			sender.sendMessage("/" + cmd.getName());
		}
	}

	private World world(Map<String, Object> m) {
		return server.worlds.get(m.get("world"));
	}

	private static Number num(Map<String, Object> m, String key) {
		return (Number) m.get(key);
	}

	@SuppressWarnings("unchecked")
	private static ItemStack item(Object o) {
		if(o == null) {
			return null;
		}
		Map<String, Object> m = (Map<String, Object>) o;
		return new ItemStack(Material.valueOf((String) m.get("type")), m.containsKey("amount") ? num(m, "amount").intValue() : 1,
				m.containsKey("damage") ? num(m, "damage").shortValue() : 0);
	}
}
