/*
 * Tells a player their own game mode, or, with a second word, the mode of a named online player,
 * as a chat line built from the PLAYER_GAMEMODE or TARGET_GAMEMODE template. The sender's mode
 * text is prepared before any check, and each reply comes with a sound.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCInfo extends SubCommand {
	
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_INFO);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_INFO);
	}

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_INFO);
	}
	
	 boolean check = FilesManager.settingsBoolean("Commands.Info"); 
	
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			// The enum name is lowercased and its first letter restored, so SURVIVAL becomes
			// "survival" and then "Survival"; each replace changes only its own mode's word.
			String pgl = p.getGameMode().toString().toLowerCase()
					.replace("survival", "Survival")
					.replace("creative", "Creative")
					.replace("adventure", "Adventure")
					.replace("spectator", "Spectator"); 
		    String pg = cc(PLAYER_GAMEMODE.replace("{GAMEMODE}", pgl));
			if(check) {
				Location loc = p.getLocation(); 
				// Only "information" or "info" as the sole word reports the sender's own mode; any
				// two-word form is taken as a target lookup, whatever the first word.
				if((args[0].equalsIgnoreCase("information") || args[0].equalsIgnoreCase("info")) && args.length == 1) {
					if(p.hasPermission(getPermission())) {
						p.playSound(loc, Sound.BLOCK_ANVIL_USE, 0.5f, 0.5f);
						p.sendMessage(pg);
						return;
					} else {
						p.sendMessage(NO_PERM_CMD);
					}
				} else if(args.length == 2) {
					 // The target is looked up before the permission check but used only after it;
					 // this branch needs SGM_OTHERS_INFO alone, not the base permission checked
					 // for the own-mode form.
					 Player target = Bukkit.getPlayer(args[1]);
					 if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_OTHERS_INFO))) {
						 if(target == null) {
							p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
						    p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
						    return;
					     } else {
					    	String tgl = target.getGameMode().toString().toLowerCase()
					    	    	.replace("survival", "Survival")
					    	    	.replace("creative", "Creative")
					    	    	.replace("adventure", "Adventure")
					    	    	.replace("spectator", "Spectator"); 
					         String tg = cc(TARGET_GAMEMODE.replace("{TARGET}", target.getDisplayName())
					        		 .replace("{GAMEMODE}", tgl));
					         p.playSound(loc, Sound.BLOCK_ANVIL_USE, 0.5f, 0.5f);
					         p.sendMessage(tg);
					         return;
					     }
					 } else {
						 p.sendMessage(NO_PERM_CMD);
					 }
				} else if(args.length > 2) {
					// Three or more words get the usage line; a single unmatched word gets no
					// reply.
					p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
					p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
					return;
				}
			} else {
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
}
