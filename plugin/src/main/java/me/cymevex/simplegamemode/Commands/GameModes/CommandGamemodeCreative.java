/*
 * Sets Creative mode on the calling player or on one named online player. The argument count picks
 * the path: none changes the caller under simplegamemode.gamemode.creative, one looks up and
 * changes a target, and two or more send a usage hint. Each success plays a sound and messages
 * whoever was changed, and a target change also confirms to the sender.
 */
package me.cymevex.simplegamemode.Commands.GameModes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /gmc and /creative: with no argument the caller is set to Creative; with one name, that online
 * player is.
 */
public class CommandGamemodeCreative implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders are rejected first because every later path uses the sender as a
		// Player.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED +"Only players can execute that command!");
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();
		
		if(cmd.getName().equalsIgnoreCase("gmc")|| cmd.getName().equalsIgnoreCase("creative")) {
			if(args.length == 0) {
				if(sender.hasPermission("simplegamemode.gamemode.creative")){
					p.playSound(loc, Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(ChatColor.GRAY + "Your Gamemode has been set to " + ChatColor.GOLD +"Creative" +ChatColor.GRAY + " Mode!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
					return true;
				}
				
			} else {
				// args[0] is safe here because this branch only runs with at least one argument.
				// Naming yourself, as in Alex typing /gmc Alex, takes this path, needs the others
				// permission and sends both messages to you.
				Player target = Bukkit.getPlayer(args[0]);
					if(args.length == 1) {
						// Any target needs simplegamemode.gamemode.others rather than the creative
						// permission.
						if(sender.hasPermission("simplegamemode.gamemode.others")) {
							if(target != null) {
								// Played at the target's location, not the sender's.
								target.playSound(target.getLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
								target.setGameMode(GameMode.CREATIVE);
								target.sendMessage(ChatColor.GRAY + "Your Gamemode has been set to " + ChatColor.GOLD +"Creative" +ChatColor.GRAY + " Mode!");
								p.playSound(loc, Sound.ARROW_HIT, 1.0f, 1.0f);
								p.sendMessage(ChatColor.GOLD + target.getDisplayName() + ChatColor.GRAY +" Gamemode has been set to " + ChatColor.GOLD +"Creative" +ChatColor.GRAY + " Mode!");
								return true;
							
							} else {
								// An offline name also falls through to return false.
								p.playSound(loc, Sound.VILLAGER_NO, 1.0f, 1.0f);
								p.sendMessage(ChatColor.GRAY + "This player " + ChatColor.DARK_AQUA + args[0] + ChatColor.GRAY +" is not online!");
							}
						} else {
							p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
							return true;
						}
					} else if(args.length > 1){
							// Unlike the offline-name case, this returns true, so only this hint
							// is shown, for example for /gmc Alex extra.
							p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
							p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED +"/gmc <target>" );
							return true;
					}
			}
		}	
		return false;
	}

}
