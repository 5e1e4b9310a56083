/*
 * Each test boots StandInServer on a temporary copy of stubs/server.yml, optionally with text
 * replacements, and drives the plug-in by typing command lines as a named player or as the
 * console. Everything shows up on System.out, so capture swaps in a buffer for the length of a job
 * and returns what was printed with line ends turned into \n. start keeps the output printed while
 * the plug-in is enabled in enableOutput, and run first calls start with the unaltered file if the
 * test has not. savedConfig reads back the config.yml that the plug-in wrote into its data folder
 * under the temporary root.
 */
package com.fenvavan.fr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Starts the plug-in as the stand-in server does, from stubs/server.yml, and types commands. */
public class MineInfoTest {

	/**
	 * A fresh root for each test, deleted afterwards; it holds the rewritten world file and also
	 * serves as the plugins folder, so no config.yml carries over from one test to the next.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Null until start runs; a second start in the same test builds a new server and enables the
	 * plug-in again, and the constructor points Bukkit's static server at the new one.
	 */
	private StandInServer server;
	/**
	 * Kept so tests can check the settings the plug-in logs while it is enabled.
	 */
	private String enableOutput;

	/** Starts on stubs/server.yml with each pair of strings replaced, the data folder in tmp. */
	private void start(String... replace) throws Exception {
		String world = new String(Files.readAllBytes(Paths.get("stubs/server.yml")), StandardCharsets.UTF_8);
		// Arguments come in pairs of old and new text, and an odd count throws
		// ArrayIndexOutOfBoundsException. String.replace changes every match, so "pvp: true"
		// becomes "pvp: false" in every world of the file.
		for(int i = 0; i < replace.length; i += 2) {
			world = world.replace(replace[i], replace[i + 1]);
		}
		File f = tmp.newFile();
		Files.write(f.toPath(), world.getBytes(StandardCharsets.UTF_8));
		// The constructor itself enables the plug-in, so it must run inside capture; the lambda
		// assigns the field as a side effect.
		enableOutput = capture(() -> server = new StandInServer(f.getPath(), tmp.getRoot()));
	}

	/** What the lines typed send, one message a line. */
	private String run(String... lines) throws Exception {
		// Lets a test that needs the default world skip start; a test that writes files first must
		// do so before its first run.
		if(server == null) {
			start();
		}
		// The lines run in order inside one capture, so the result joins every reply, for example
		// the same list twice for "/mi" followed by "/mineinfo".
		return capture(() -> {
			for(String line : lines) {
				server.run(line);
			}
		});
	}

	/**
	 * Like Runnable, except that run may throw checked exceptions, which the server constructor
	 * does.
	 */
	private interface Job {
		void run() throws Exception;
	}

	private static String capture(Job job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Autoflush is on so each println reaches the buffer before it is read; finally puts the
		// old stream back even when the job throws.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		// Normalizing line ends lets the expected strings use \n on every platform.
		return b.toString("UTF-8").replace(System.lineSeparator(), "\n");
	}

	private Map<String, Object> savedConfig() throws Exception {
		// Throws NoSuchFileException if the plug-in never saved its config.
		return new Yaml().load(new String(Files.readAllBytes(new File(tmp.getRoot(), "MineInfo/config.yml").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void enableRegistersEveryCommandWritesConfigAndPrintsSettings() throws Exception {
		start();
		// Each command runs through an executor; the console gets no reply from any.
		assertEquals("", run("console /mineinfo", "console /mi", "console /bi", "console /si", "console /pi Steve", "console /ai Steve", "console /ram"));
		Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		assertEquals(52, defaults.size());
		// The saved file equals all 52 bundled keys, so enabling copied every default into the
		// data folder.
		assertEquals(defaults, savedConfig());
		assertTrue(enableOutput, enableOutput.contains("[MineInfo] Port : 25565\n[MineInfo] Default GameMode : SURVIVAL\n"));
		assertTrue(enableOutput, enableOutput.endsWith("[MineInfo] Nether is Allow\n[MineInfo] End is Allow\n[MineInfo] PvP is Allow\n"));
		// Both replacements in each pair must match server.yml exactly; otherwise the text is left
		// as it was and only the assertions below fail.
		start("port: 25565", "port: 25570", "allow-nether: true", "allow-nether: false", "allow-end: true", "allow-end: false", "pvp: true", "pvp: false");
		assertTrue(enableOutput, enableOutput.contains("[MineInfo] Port : 25570\n"));
		assertTrue(enableOutput, enableOutput.endsWith("[MineInfo] Nether is not Allow\n[MineInfo] End is not Allow\n[MineInfo] PvP is not Allow\n"));
	}

	@Test
	public void miAndMineinfoListTheCommands() throws Exception {
		String list = "§b-------§a|§eCommand§a|§b-------\n§b/pi [Player Name] | Player Info\n§b/ai [Player Name] | Armor Info\n§b/si | Server Info\n§b/ram | Ram Info\n§b/bi | Block Info\n§ePlugin by ExampleDev\n";
		// The multiline regex puts "[Steve] " before the § that begins each line; every line of
		// list starts with §, so each one gets the prefix.
		assertEquals((list + list).replaceAll("(?m)^§", "[Steve] §"), run("Steve /mi", "Steve /mineinfo"));
	}

	@Test
	public void biShowsTheBlockLookedAt() throws Exception {
		// The block is the one Steve's target walk reaches from his eye position along his facing
		// in the world file, here at 15, 65, -4.
		assertEquals("[Steve] §b-----------§e MineInfo §b-----------\n"
				+ "[Steve] §aID : §b1\n"
				+ "[Steve] §aName : §bSTONE\n"
				+ "[Steve] §aLocation : §bX §a- §e: §b15\n"
				+ "[Steve]                   §bY §a-  §e: §b65\n"
				+ "[Steve]                   §bZ §a-  §e: §b-4\n"
				+ "[Steve] §aTemperature : §b0.8\n"
				+ "[Steve] §aHumidity : §b0.4\n"
				+ "[Steve] §aLight level : §b15\n"
				+ "[Steve] §b------------------------------\n", run("Steve /bi"));
	}

	@Test
	public void siShowsTheServerFigures() throws Exception {
		String si = run("Steve /si");
		// The plugin manager line stops at "@" because the identity hash that follows changes on
		// every run.
		assertTrue(si, si.contains("§aMax players : §b20\n[Steve] §aVersion : §bgit-StandIn (MC: 1.12.2)\n[Steve] §aMonster limit : §b70\n"
				+ "[Steve] §aHardcore : §b§cNo\n[Steve] §aPvP : §b§aYes\n[Steve] §aPlugin manager : §borg.bukkit.plugin.PluginManager@"));
		assertTrue(si, si.endsWith("[Steve] §aRAM : §eSee /ram\n[Steve] §b------------------------------\n"));
		// Restarting with both flags inverted has to flip the hardcore and PvP answers.
		start("hardcore: false", "hardcore: true", "pvp: true", "pvp: false");
		si = run("Steve /si");
		assertTrue(si, si.contains("§aHardcore : §b§aYes\n[Steve] §aPvP : §b§cNo\n"));
	}

	@Test
	public void piShowsThePlayer() throws Exception {
		// "steve" is typed in lower case, but the player lookup ignores case, so the name shows as
		// Steve; the UUID comes from name-based hashing of "OfflinePlayer:Steve".
		assertEquals("[Steve] §b-----------§e MineInfo §b-----------\n"
				+ "[Steve] §aName : §bSteve\n"
				+ "[Steve] §aUUID : §b5627dd98-e6be-3c21-b8a8-e92344183641\n"
				+ "[Steve] §aIP : §b/127.0.0.1:50001\n"
				+ "[Steve] §aWhitelisted : §aYes\n"
				+ "[Steve] §aFood : §b9 §a(§aSaturation 2.5§a)\n"
				+ "[Steve] §aHealth : §b10.0\n"
				+ "[Steve] §aLocation : §b-X §a13 §b-Y §a64§b -Z §a-3  §aWorld : §bworld\n"
				+ "[Steve] §aArmor : §b§eSee /ai <player>\n"
				+ "[Steve] §b------------------------------\n", run("Steve /pi steve"));
		assertTrue(run("Steve /pi Alex").contains("[Steve] §aWhitelisted : §cNo\n"));
	}

	@Test
	public void aiShowsArmorDurabilityAndItemInHand() throws Exception {
		assertEquals("[Steve] §b-----------§e MineInfo §b-----------\n"
				+ "[Steve] §aHelmet : §a§aType §bDIAMOND_HELMET §a§aDurability §b300\n"
				+ "[Steve] §aChestplate : §a§aType §bCHAINMAIL_CHESTPLATE §a§aDurability §b199\n"
				+ "[Steve] §aLeggings : §cNone\n"
				+ "[Steve] §aBoots : §a§aType §bGOLD_BOOTS §a§aDurability §b82\n"
				+ "[Steve] §aItem in hand : §bDIAMOND_SWORDx1\n"
				+ "[Steve] §eInventory\n"
				+ "[Steve] §aName : §bcontainer.inventory\n"
				+ "[Steve] §aTitle : §bcontainer.inventory\n"
				+ "[Steve] §b------------------------------\n", run("Steve /ai Steve"));
		// Alex's pumpkin helmet is no armour and gets no line; the hand shown is Alex's, empty.
		String alex = run("Steve /ai Alex");
		// Alex has no hand item in the world file, so the player keeps the default AIR stack of
		// amount 0, shown as AIRx0.
		assertTrue(alex, alex.startsWith("[Steve] §b-----------§e MineInfo §b-----------\n[Steve] §aChestplate : §cNone\n"));
		assertTrue(alex, alex.contains("[Steve] §aItem in hand : §bAIRx0\n"));
	}

	@Test
	public void ramShowsMemoryInMegabytes() throws Exception {
		String ram = run("Steve /ram");
		// Eight lines: the header, the "Memory in MB" title, Max, Allocated, Used, Free,
		// Processors and the closing rule; the figures depend on the JVM, so they are matched
		// rather than compared.
		assertEquals(ram, 8, ram.split("\n").length);
		assertTrue(ram, ram.startsWith("[Steve] §b-----------§e MineInfo §b-----------\n[Steve] §eMemory in MB\n[Steve] §aMax : §b"));
		Matcher m = Pattern.compile("Allocated : §b(\\d+)\n.*Used : §b(\\d+)\n.*Free : §b(\\d+)\n.*Processors : §b(\\d+)\n", Pattern.DOTALL).matcher(ram);
		assertTrue(ram, m.find());
		// A delta of 1 is allowed; for example, with allocated 245 and free 214, a used value of
		// 30, 31 or 32 passes.
		assertEquals(Long.parseLong(m.group(1)) - Long.parseLong(m.group(3)), Long.parseLong(m.group(2)), 1);
		assertEquals(Runtime.getRuntime().availableProcessors(), Integer.parseInt(m.group(4)));
	}

	@Test
	public void configEditedByTheOwnerIsShownAndCompleted() throws Exception {
		// The file is written before run, which starts the server, so the plug-in reads this
		// edited config when it is enabled.
		new File(tmp.getRoot(), "MineInfo").mkdirs();
		Files.write(new File(tmp.getRoot(), "MineInfo/config.yml").toPath(), "block-name: '&dBlock &lname'\n".getBytes(StandardCharsets.UTF_8));
		// The owner's & codes reach the player with § in their place.
		assertTrue(run("Steve /bi").contains("[Steve] §dBlock §lname : §bSTONE\n"));
		Map<String, Object> saved = savedConfig();
		// Saving kept the owner's one key and added the 51 missing defaults, such as block-id.
		assertEquals(52, saved.size());
		assertEquals("&dBlock &lname", saved.get("block-name"));
		assertEquals("&aID", saved.get("block-id"));
	}

	@Test
	public void noReplyWithoutPermissionOrWithWrongArguments() throws Exception {
		// Only /ai with an unknown name returns false, and the server adds the usage.
		assertEquals("[Steve] /ai\n", run("Alex /mi", "Alex /bi", "Alex /si", "Alex /pi Steve", "Alex /pi", "Alex /ai Steve", "Alex /ai", "Alex /ram",
				"Steve /mi x", "Steve /pi Bob", "Steve /ai Bob", "Steve /pi Steve Alex"));
	}

	@Test
	public void errorLinesAndHints() throws Exception {
		// /bi and /si with an argument answer with their error even without the permission.
		assertEquals("[Alex] §cUsage: /bi (no argument)\n[Alex] §cUsage: /si (no argument)\n", run("Alex /bi x", "Alex /si x"));
		// With the permission and no argument, the usage error is framed by the header and the
		// closing rule, unlike the bare error lines sent to Alex above.
		String rule = "[Steve] §b------------------------------\n", head = "[Steve] §b-----------§e MineInfo §b-----------\n";
		assertEquals(head + "[Steve] §cUsage: /pi <player>\n" + rule + head + "[Steve] §cUsage: /ai <player>\n" + rule, run("Steve /pi", "Steve /ai"));
	}
}
