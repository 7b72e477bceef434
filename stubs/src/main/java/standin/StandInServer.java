/* Stand-in for a Minecraft (Bukkit) server, not the real one: it hosts one plug-in and no world. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads a plug-in jar (or classes folder) as Bukkit would, enables it, then takes one action a
 * line and prints, colour codes stripped, what the plug-in shows each player and the console:
 *
 * <pre>
 * join Alex op                        Alex joins, holding every permission
 * join Bob simplegamemode.survival    Bob joins, holding the nodes listed
 * quit Bob                            Bob leaves
 * Alex /sgm s                         Alex types a command ("console /sgm s" for the console)
 * click Alex 3                        Alex clicks slot 3 of the inventory Alex has open
 * sign Alex [SGM] | survival          Alex writes the sign's lines, split at "|"
 * use Alex                            Alex right-clicks that sign
 * break Alex                          Alex breaks it
 * stop                                disables the plug-in and ends
 * </pre>
 */
public class StandInServer {
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	public final PluginManager pluginManager = new PluginManager();
	/** Online players by lower-case name. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	/** Players who opened an inventory during the current action. */
	public final Set<Player> opened = new LinkedHashSet<>();
	public final File pluginsFolder;
	/** The description of the plug-in being constructed. */
	public PluginDescriptionFile loading;
	private final PrintStream out;
	private final List<PluginCommand> commands = new ArrayList<>();
	private final Block sign = new Block(Material.AIR);
	private JavaPlugin plugin;

	public StandInServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * Usage: java -jar the-server.jar the-plugin.jar plugins-folder, then actions on standard input.
	 */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[1]), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	/**
	 * Reads the plug-in's plugin.yml, constructs its main class and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			loading = new PluginDescriptionFile(in);
		}
		loading.getCommands().forEach((name, properties) -> commands.add(new PluginCommand(name,
				properties == null ? List.of() : (List<String>) properties.getOrDefault("aliases", List.of()))));
		plugin = (JavaPlugin) Class.forName(loading.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * The plugin.yml command of that name or alias, in any letter case, or null.
	 */
	public PluginCommand getCommand(String name) {
		for (PluginCommand command : commands) {
			if (command.getName().equalsIgnoreCase(name) || command.getAliases().stream().anyMatch(name::equalsIgnoreCase)) {
				return command;
			}
		}
		return null;
	}

	/**
	 * Runs a command line, without its slash, for the sender; answers what its executor answers.
	 */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
			return false;
		}
	}

	/**
	 * Prints each line of the message as "[who] line", without colour codes.
	 */
	public void print(String who, String message) {
		for (String line : message.replaceAll("\u00A7.", "").split("\n", -1)) {
			out.println("[" + who + "] " + line);
		}
	}

	/**
	 * Takes one action line; false once it was "stop".
	 */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +", 3);
		try {
			Player player = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
			switch (words[0]) {
			case "":
				break;
			case "stop":
				plugin.onDisable();
				return false;
			case "join":
				String[] nodes = line.trim().split(" +");
				boolean op = nodes.length > 2 && nodes[2].equals("op");
				players.put(words[1].toLowerCase(), new Player(words[1], op, Set.copyOf(Arrays.asList(nodes).subList(2, nodes.length))));
				print(words[1], "* joins" + (op ? " as op" : ""));
				break;
			case "quit":
				players.remove(words[1].toLowerCase());
				print(words[1], "* quits");
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
				pluginManager.callEvent(click);
				print(words[1], click.isCancelled() ? "* click cancelled" : "* clicked slot " + words[2]);
				break;
			case "sign":
				sign.setType(Material.SIGN_POST);
				String[] typed = (words.length > 2 ? words[2] : "").split("\\|", -1);
				for (int i = 0; i < 4; i++) {
					sign.getLines()[i] = i < typed.length ? typed[i].trim() : "";
				}
				pluginManager.callEvent(new SignChangeEvent(sign, player));
				print(words[1], "* sign: " + String.join(" | ", sign.getLines()));
				break;
			case "use":
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
				break;
			case "break":
				BlockBreakEvent breaking = new BlockBreakEvent(sign, player);
				pluginManager.callEvent(breaking);
				print(words[1], breaking.isCancelled() ? "* break cancelled" : "* breaks the " + sign.getType());
				if (!breaking.isCancelled()) {
					sign.setType(Material.AIR);
				}
				break;
			default:
				CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
				dispatch(sender, line.substring(line.indexOf('/') + 1));
			}
		} catch (RuntimeException e) {
			print("server", "Could not take \"" + line + "\": " + e);
		}
		for (Player viewer : opened) {
			Inventory inventory = viewer.getOpenInventory();
			if (inventory != null) {
				print(viewer.getName(), "* inventory \"" + inventory.getName() + "\", " + inventory.getSize() + " slots");
				for (int slot = 0; slot < inventory.getSize(); slot++) {
					if (inventory.getItem(slot) != null) {
						print(viewer.getName(), "*   slot " + slot + ": " + inventory.getItem(slot));
					}
				}
			}
		}
		opened.clear();
		return true;
	}
}
