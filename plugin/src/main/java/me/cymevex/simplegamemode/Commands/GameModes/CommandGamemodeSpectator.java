/*
 * Sets Spectator mode on the caller or on one named online player. With no arguments the caller is
 * changed if it holds simplegamemode.gamemode.spectator. With one, the name is resolved among
 * online players and changed under simplegamemode.gamemode.others; with more, a usage hint is
 * sent. Success plays a sound and messages the changed player, and a named target also gets the
 * sender a confirmation.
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
 * /gmsp and /spectator: with no argument the caller is set to Spectator; with one name, that
 * online player is.
 */
public class CommandGamemodeSpectator implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The cast to Player below depends on this check, so non-players stop here.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED +"Only players can execute that command!");
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();
		
		if(cmd.getName().equalsIgnoreCase("gmsp") || cmd.getName().equalsIgnoreCase("spectator")){
			if(args.length == 0) {
				if(sender.hasPermission("simplegamemode.gamemode.spectator")){
					p.playSound(loc, Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(ChatColor.GRAY + "Your Gamemode has been set to " + ChatColor.GOLD +"Spectator" +ChatColor.GRAY + " Mode!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
					return true;
				}
				
			} else {
				// Resolved once for the whole branch; with exactly one argument it decides between
				// the not-online reply and the change.
				Player target = Bukkit.getPlayer(args[0]);
					if(args.length == 1) {
						if(sender.hasPermission("simplegamemode.gamemode.others")) {
							// An offline name falls through to return false, so the plugin.yml
							// usage follows its message.
							if(target == null) {
								p.playSound(loc, Sound.VILLAGER_NO, 1.0f, 1.0f);
								p.sendMessage(ChatColor.GRAY + "This player " + ChatColor.DARK_AQUA + args[0]+ ChatColor.GRAY +" is not online!");
							
							} else {
								// The target hears the sound where it stands, not at the sender.
								target.playSound(target.getLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
								target.setGameMode(GameMode.SPECTATOR);
								target.sendMessage(ChatColor.GRAY + "Your Gamemode has been set to " + ChatColor.GOLD +"Spectator" +ChatColor.GRAY + " Mode!");
								p.playSound(loc, Sound.ARROW_HIT, 1.0f, 1.0f);
								p.sendMessage(ChatColor.GOLD + target.getDisplayName() + ChatColor.GRAY +" Gamemode has been set to " + ChatColor.GOLD +"Spectator" +ChatColor.GRAY + " Mode!");
								return true;
								
							}
						} else {
							p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
							return true;
						}
					} else if(args.length > 1){
							// No return follows, so input such as /gmsp Alex extra reaches return
							// false and the plugin.yml usage is shown after this hint.
							p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
							p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED +"/gmsp <target>" );
					}
			}
		}		
		return false;
	}

}
