/*
 * Subcommand that shows a player a fixed block of colored text about the plugin and plays a sound.
 * onExecute requires a player sender, the Commands.About setting being on, the permission, and
 * exactly one argument equal to "about" before it calls about(). Console senders get NEED_PLAYER
 * and players without permission get NO_PERM_CMD, while the other failed checks end silently.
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

public class SCAbout extends SubCommand{

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_ABOUT);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_ABOUT);
	}
	
	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_ABOUT);
	}

	/**
	 * The initializer runs once per instance, when the object is constructed, so a later change to
	 * Commands.About does not reach an instance that already exists.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.About");
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			Location loc = p.getLocation();
			// When the setting is off, the command ends without telling the sender anything.
			if(check){
				if(p.hasPermission(getPermission())){
					// Matches "about" in any case, but only a call with no further arguments
					// continues; "about x" does nothing.
					if(args[0].equalsIgnoreCase("about")){
						if(args.length == 1){
							// The sound plays at the player's own location with volume and pitch
							// both 0.5.
							p.playSound(loc, Sound.BLOCK_CHORUS_FLOWER_GROW, 0.5F, 0.5F);
							about(p);
						}
					}
				}else{
					p.sendMessage(NO_PERM_CMD);
				}
			}else{
				return;
			}
		} else {
			// Console and other non-player senders only get this message.
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	/**
	 * Blank messages space out the header and the two paragraphs; each text line goes through cc,
	 * which is inherited from MessagesAddons.
	 */
	private static final void about(Player player) {
		player.sendMessage("");
		player.sendMessage(cc("&8Oo&f&m------&r &7About &8&l[&5Simple GameMode&8&l]&7 &f&m------&8oO"));
		player.sendMessage("");
		player.sendMessage(cc("&8&l[&5Simple GameMode&8&l]&7 is a plugin where everything gets simple and easy to change your GameMode on."));
		player.sendMessage("");
		player.sendMessage(cc("&7It features a lot of cool and simple stuff as changing your GameMode in many and many ways!"
							+ " You are not limited to only chat usage, but you can also change your GameMode via &8GUI&7."));
		player.sendMessage("");
		player.sendMessage(cc("&7The plugin won't use a lot of your server space. It is a lightweight and efficient plugin."));
		player.sendMessage("");
	}
}
