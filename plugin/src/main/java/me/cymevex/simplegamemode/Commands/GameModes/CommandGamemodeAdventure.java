/*
 * Switches a player to Adventure mode for the /gma and /adventure commands: with no arguments the
 * sender, and with one player name that online player. The target is told directly, while the
 * sender gets a separate confirmation. Changing your own mode needs
 * simplegamemode.gamemode.adventure, and changing others needs simplegamemode.gamemode.others.
 * Console senders are refused first.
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

public class CommandGamemodeAdventure implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED +"Only players can execute that command!");
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();

		if(cmd.getName().equalsIgnoreCase("gma") || cmd.getName().equalsIgnoreCase("adventure")) {
			if(args.length == 0) {
				if(sender.hasPermission("simplegamemode.gamemode.adventure")){
					p.playSound(loc, Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(ChatColor.GRAY + "Your Gamemode has been set to " + ChatColor.GOLD +"Adventure" +ChatColor.GRAY + " Mode!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
					return true;
				}
				
			} else {
				// Bukkit.getPlayer is called before the argument count check, so the name in
				// args[0] is looked up even when extra arguments leave the result unused.
				Player target = Bukkit.getPlayer(args[0]);
					if(args.length == 1) {
						if(sender.hasPermission("simplegamemode.gamemode.others")) {
							if(target != null) {
								// The target hears this sound where it stands, not at the sender.
								target.playSound(target.getLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
								target.setGameMode(GameMode.ADVENTURE);
								target.sendMessage(ChatColor.GRAY + "Your Gamemode has been set to " + ChatColor.GOLD +"Adventure" +ChatColor.GRAY + " Mode!");
								// The sender gets a different sound and a message naming the
								// target by display name, so '/gma <name>' informs both the target
								// and the sender.
								p.playSound(loc, Sound.ARROW_HIT, 1.0f, 1.0f);
								p.sendMessage(ChatColor.GOLD + target.getDisplayName() + ChatColor.GRAY +" Gamemode has been set to " + ChatColor.GOLD +"Adventure" +ChatColor.GRAY + " Mode!");
								return true;
							
							} else {
								// An offline or unknown name gets this notice but no return true,
								// so control reaches return false and Bukkit may add the command's
								// usage text.
								p.playSound(loc, Sound.VILLAGER_NO, 1.0f, 1.0f);
								p.sendMessage(ChatColor.GRAY + "This player " + ChatColor.DARK_AQUA + args[0] + ChatColor.GRAY +" is not online!");
							}
						} else {
							p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
							return true;
						}
					} else if(args.length > 1){
							p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
							p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED +"/gma <target>" );
							return true;
					}
			}
		}		
		return false;
	}

}
