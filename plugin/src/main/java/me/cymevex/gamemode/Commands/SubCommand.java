/*
 * Abstract base for subcommands: runExecute lets a call through only if the sender has
 * getPermission() and, when needsPlayer() holds, is a player, then hands it to onExecute.
 */
package me.cymevex.gamemode.Commands;

import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class SubCommand extends MessagesAddons{

	public abstract String getPermission();
	
	public boolean needsPlayer(){
		return false;
	}
	
	public abstract void onExecute(CommandSender cs, Command cmd, String[] args);
	
	public boolean runExecute(CommandSender cs, Command cmd, String[] args){
		if(!cs.hasPermission(getPermission())){
			cs.sendMessage(NO_PERM_CMD);
		} else if (needsPlayer()){
			// A non-player sender gets no message here; the call just ends, and runExecute still
			// returns true.
			if (cs instanceof Player) {
				onExecute(cs, cmd, args);
			}
		} else {
			onExecute(cs, cmd, args);
		}
		return true;
	}
}
