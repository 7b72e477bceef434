/*
 * Handles the /gamemode and /gm base command, which only offers a help page. With no arguments it
 * points the player to '/gamemode help', and with 'help' alone it lists the gamemode shortcut
 * commands. Console senders are turned away first. Every reply needs the simplegamemode.help
 * permission, except the usage hint for extra arguments after 'help'.
 */
package me.cymevex.simplegamemode.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGamemode implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED +"Only players can execute that command!");
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();
		// The else branch below is taken only when the command is gamemode or gm and no arguments
		// were given; every other call reads args[0] as the subcommand.
		if(!(cmd.getName().equalsIgnoreCase("gamemode") || cmd.getName().equalsIgnoreCase("gm")) || args.length != 0) {
			// Any first argument other than 'help' (case-insensitive) skips every branch and
			// reaches return false, so Bukkit answers with the command's usage text.
			if(args[0].equalsIgnoreCase("help")) { 
				if(args.length == 1) {
					if(sender.hasPermission("simplegamemode.help")){
						p.playSound(loc, Sound.LEVEL_UP, 1.0f, 1.0f);
						p.sendMessage(ChatColor.BLUE+ "==========" + ChatColor.GOLD + " Gamemode Help " + ChatColor.BLUE +"==========");
						p.sendMessage(ChatColor.RED+ "/gm help"+ ChatColor.AQUA +" - "+ ChatColor.GRAY + "Opens this page!");
						p.sendMessage(ChatColor.RED+ "/gms , /survival"+ ChatColor.AQUA +" - "+ ChatColor.GRAY + "Changes your gamemode to Survival!");
						p.sendMessage(ChatColor.RED+ "/gmc , /creative"+ ChatColor.AQUA +" - "+ ChatColor.GRAY + "Changes your gamemode to Creative!");
						p.sendMessage(ChatColor.RED+ "/gma , /adventure"+ ChatColor.AQUA +" - "+ ChatColor.GRAY + "Changes your gamemode to Adventure!");
						p.sendMessage(ChatColor.RED+ "/gmsp , /spectator"+ ChatColor.AQUA +" - "+ ChatColor.GRAY + "Changes your gamemode to Spectator!");
						p.sendMessage(ChatColor.RED+ "/gm<type> <target>"+ ChatColor.AQUA +" - "+ ChatColor.GRAY + "Changes the target gamemode into the gamemode you chosen!");
						return true;
					} else {
						p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
						return true;
					}		
				} else {
					// 'help' followed by more words, e.g. '/gm help me', gets this usage hint
					// without any permission check.
					p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
					p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED +"/gamemode help" );
					return true;
				} 		
			}
		} else {
				if(sender.hasPermission("simplegamemode.help")) {
					p.playSound(loc, Sound.VILLAGER_DEATH, 1.0f, 1.0f);
					p.sendMessage(ChatColor.GRAY + "Usage: " + ChatColor.RED +"/gamemode help" );
					return true;
				} else {
					p.sendMessage(ChatColor.RED +"You don't have permission to execute that command!");
					return true;
				}
		}	
		return false;
	}

}
