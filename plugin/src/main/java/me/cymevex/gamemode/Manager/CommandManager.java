/*
 * Handles the plugin's main command for players. An argument is looked up among registered alias
 * lists and handed to the matching subcommand, while no argument prints a help list. Subcommands
 * register through addComand before commands arrive. The help list's lines are switched by three
 * settings read once at class load.
 */
package me.cymevex.gamemode.Manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Commands.SubCommands.SCAbout;
import me.cymevex.gamemode.Commands.SubCommands.SCGeneral;
import me.cymevex.gamemode.Commands.SubCommands.SCVersion;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager extends MessagesAddons implements CommandExecutor {
	private static List<SubCommand> subCommands = new ArrayList<>();
	/**
	 * Keys are alias lists, and a subcommand is found by scanning every key with contains, so
	 * lookup cost grows with the number of registrations.
	 */
	private static Map<List<String>, SubCommand> commands = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		try {
			if (!(cs instanceof Player)) {
				cs.sendMessage(NEED_PLAYER);
				return false;
			}
			
			Player p = (Player) cs;
			
			if (args.length >= 1) {
				
				boolean match = false;
				
				// Every key list holding args[0] runs its subcommand, so an alias registered under
				// two keys runs both.
				for (List<String> s : commands.keySet()) {
					if (s.contains(args[0])) {
						commands.get(s).runExecute(p, cmd, args);
						match = true;
					}
				}
				
				if(!match) {
					// Unknown subcommands get the error sound and message only with the base
					// permission; others just see the no-permission text.
					if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM))) {
						
						p.playSound(p.getLocation(), Sound.ITEM_SHIELD_BREAK, 0.5F, 0.5F);
						p.sendMessage(cc(COMMAND_NOTEXISTS + "&6/" + cmd.getName() + " &8[&7" + args[0] + "&8]"));
						return true;
					} else {
						
						p.sendMessage(NO_PERM_CMD);
					}
				}
				// A matched subcommand has replied itself, so Bukkit adds no usage text.
				return match;
			}
			
			if (!p.hasPermission(Perm.getPerm(Perm.PermType.SGM_GENERAL))) {
				p.sendMessage(NO_PERM_CMD);
				return false;
			}
			show(p);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	public static List<SubCommand> getCommands() {
		return subCommands;
	}

	public static void addComand(SubCommand subCommand, List<String> command) {
		commands.put(command, subCommand);
	}
	
	/**
	 * These are evaluated once when the class initialises, which also loads FilesManager, so
	 * settings changed later do not change the help list.
	 */
	static boolean cg = FilesManager.settingsBoolean("Commands.General");
	static boolean ca = FilesManager.settingsBoolean("Commands.About");
	static boolean cv = FilesManager.settingsBoolean("Commands.Version");
	
	private static void show(Player player) {
    	String d = " &c- &7";
    	player.sendMessage("");
    	player.sendMessage(cc("&8Oo&6&m------&r " + PREFIX + " &6&m------&8oO"));
    	player.sendMessage("");
    	player.sendMessage(cc("&6/simplegamemode &b&m-&b> &6/&8[&7sgm&3/&7gm&3/&7gamemode&8]" + d + "ShortCut."));
    	player.sendMessage("");
    	// The checks nest: About shows only when General is on, and Version only when both are.
    	if(cg) {
    		player.sendMessage(cc(SCGeneral.getUsage() + d + "Opens help menu!"));
    		if(ca) {
    			player.sendMessage(cc(SCAbout.getUsage() + d + SCAbout.getDescription()));
    			if(cv) {
    				player.sendMessage(cc(SCVersion.getUsage() + d + SCVersion.getDescription()));
    				player.sendMessage("");
    			}
    		}
    	} else {
    		return;
    	}
	}
}
