/*
 * Shows a gamemode as chat text for the /gminfo command: with no arguments the sender's own mode,
 * and with one player name that online player's mode. Viewing yourself needs
 * simplegamemode.gminfo, and viewing others needs simplegamemode.gminfo.others. Console senders
 * are refused before anything else.
 */
package me.cymevex.simplegamemode.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGetinfo implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED +"Only players can execute that command!");
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();
		if(cmd.getName().equalsIgnoreCase("gminfo")) {
			if(args.length == 0) {
				if(sender.hasPermission("simplegamemode.gminfo")){
					p.playSound(loc, Sound.BAT_LOOP, 1.0f, 1.0f);
					p.sendMessage(ChatColor.DARK_AQUA + p.getDisplayName() + ChatColor.DARK_GRAY + ChatColor.BOLD + " : " );
					// The GameMode enum is appended through string concatenation, so the player
					// sees its constant name, e.g. SURVIVAL.
					p.sendMessage(ChatColor.DARK_RED+"Gamemode Type" +ChatColor.DARK_GRAY + ChatColor.BOLD + " : " +"" + ChatColor.GOLD + p.getPlayer().getGameMode());
					return true;
				} else {
					p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
					return true;
				}
				
			} else {	
				// The lookup runs before the argument count is checked, so it also happens for
				// longer inputs, where target is then unused; Bukkit.getPlayer returns null when
				// no online player matches the name.
				Player target = Bukkit.getPlayer(args[0]);
				if(args.length == 1) {
					if(sender.hasPermission("simplegamemode.gminfo.others")) {
					
						if(target == null){
							p.playSound(loc, Sound.VILLAGER_NO, 1.0f, 1.0f);
							p.sendMessage(ChatColor.GRAY + "This player " + ChatColor.DARK_AQUA + args[0] + ChatColor.GRAY +" is not online!");
							return true;
						} else {
							p.playSound(loc, Sound.BAT_LOOP, 1.0f, 1.0f);
							p.sendMessage(ChatColor.DARK_AQUA + target.getDisplayName() + ChatColor.DARK_GRAY + ChatColor.BOLD + " : " );
							p.sendMessage(ChatColor.DARK_RED+"Gamemode Type" + ChatColor.DARK_GRAY + ChatColor.BOLD + " : " +"" + ChatColor.GOLD + target.getPlayer().getGameMode());
								
							return true;
						}
					} else {
						p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
						return true;
					}
				} else {
				// Two or more arguments play the error sound and print usage, then fall through to
				// return false like an unknown command name.
				p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
				p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED + "/gminfo <target>");
				}
			}
		}
		return false;
	}

}
