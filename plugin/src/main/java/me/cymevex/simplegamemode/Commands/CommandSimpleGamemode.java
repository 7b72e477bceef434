/*
 * Answers /simplegamemode only for players: with no arguments it sends a usage hint pointing at
 * /gamemode help, gated by the simplegamemode.help permission, and every other input is left to
 * Bukkit's usage output.
 */
package me.cymevex.simplegamemode.Commands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /simplegamemode only points the caller to /gamemode help.
 */
public class CommandSimpleGamemode implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command-block senders are turned away before the cast to Player below.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED +"Only players can execute that command!");
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();
		
		// Any argument skips this block and returns false, so Bukkit shows the plugin.yml usage.
		if(cmd.getName().equalsIgnoreCase("simplegamemode") && args.length == 0) {
			if(sender.hasPermission("simplegamemode.help")){
				p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
				p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED +"/gamemode help" );
				return true;
			} else {
				p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
				return true;
			}
		}	
	// Reached with one or more arguments, or when the command name is not simplegamemode.
	return false;
	}
	
}
