/*
 * Prints the help listing for the sgm subcommands when a player asks for it with "general", "help"
 * or "?". onExecute checks the General switch and the permission, then help() prints a header and
 * one usage-and-description line per subcommand. Each line comes from that subcommand's static
 * getUsage and getDescription. Which lines appear depends on the static Commands flags, read once
 * when the class is loaded.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCGeneral extends SubCommand {

	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_GENERAL);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_GENERAL);
	}

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_GENERAL);
	}
	
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(cg) {
				Location loc = p.getLocation(); 
				if(p.hasPermission(getPermission())) {
					// "general" and "help" match in any case, "?" only exactly; two or more words
					// get the too-many-arguments reply, and a single unmatched word gets no reply.
					if((args[0].equalsIgnoreCase("general") || args[0].equalsIgnoreCase("help") || args[0].equals("?")) && args.length == 1) {
						p.playSound(loc, Sound.BLOCK_CHORUS_FLOWER_GROW, 0.5f, 0.5f);
						help(p);
						return;
					}
					if(args.length > 1) {
						p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						return;
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			} 
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	/**
	 * Static initializers run in text order, so this prefix must stay above the flags; placed
	 * below them it would still be null while they are built, and every key would begin with
	 * "null".
	 */
	static String cmds = "Commands.";
	/**
	 * The field cs shares its name with onExecute's parameter, which hides it there, and cc shares
	 * its name with the cc method; Java tells them apart by the call parentheses.
	 */
	static boolean cg = FilesManager.settingsBoolean(cmds + "General");
	static boolean ci = FilesManager.settingsBoolean(cmds + "Info");
	static boolean cgu = FilesManager.settingsBoolean(cmds + "GUI");
	static boolean cs = FilesManager.settingsBoolean(cmds + "Survival");
	static boolean cc = FilesManager.settingsBoolean(cmds + "Creative");
	static boolean ca = FilesManager.settingsBoolean(cmds + "Adventure");
	static boolean csp = FilesManager.settingsBoolean(cmds + "Spectator");
	static boolean cad = FilesManager.settingsBoolean(cmds + "Admin");
	
	private static final void help(Player player) {
		String d = " &c- &7";
		player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 0.5f, 0.5f);
		player.sendMessage("");
		player.sendMessage(cc("&3Oo&b&m------&r " + PREFIX + " &7General &b&m------&3oO"));
		player.sendMessage("");
		// The checks nest, so a line shows only when its own flag and every flag above it are
		// true; with Info off, for example, only the General line prints even if Creative is on.
		if(cg) {
			player.sendMessage(cc(getUsage() + d +  getDescription()));
		    if(ci) {
		    	player.sendMessage(cc(SCInfo.getUsage() + d +  SCInfo.getDescription()));
		    	if(cgu) {
		    		player.sendMessage(cc(SCGui.getUsage() + d +  SCGui.getDescription()));
		    		if(cs) {
		    			player.sendMessage(cc(SCSurvival.getUsage() + d +  SCSurvival.getDescription()));
		    			if(cc) {
		        			player.sendMessage(cc(SCCreative.getUsage() + d +  SCCreative.getDescription()));
		        			if(ca) {
		        				player.sendMessage(cc(SCAdventure.getUsage() + d +  SCAdventure.getDescription()));
		        			    if(csp) {
		        			    	player.sendMessage(cc(SCSpectator.getUsage() + d +  SCSpectator.getDescription()));
		        				    player.sendMessage("");
		        				    if(cad){
		        				    	player.sendMessage(cc(SCAdmin.getUsage() + d +  SCAdmin.getDescription()));
		        				    	player.sendMessage("");
		        				    }
		        			    }
		        			}
		    			}
		    		}
		    	}
		    }
		}
	}
}
