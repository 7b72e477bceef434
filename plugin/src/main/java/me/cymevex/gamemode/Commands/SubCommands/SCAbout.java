/*
 * Handles the about subcommand: a player who passes the enabled switch and the permission check
 * and sends exactly the single argument about gets an optional configured sound, then a fixed
 * block of colour-coded chat lines describing the plugin. Extra arguments get the
 * too-many-arguments message with the usage line and an optional general sound instead. All
 * settings are read into fields when an instance is built, so later changes to those settings do
 * not reach an existing instance.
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

public class SCAbout extends SubCommand {

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_ABOUT);
	}

	public final static String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_ABOUT);
	}

	public final static String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_ABOUT);
	}

	/**
	 * Master switch: when false, onExecute returns for players without sending anything, before
	 * the permission check runs.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.About");

	//GENERAL \\

	String sgen = "Sounds" + ".General";
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");

	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	/**
	 * Volume and pitch come from the integer setting getter and are stored as float for playSound.
	 */
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");

	String sos = "Sounds" + ".About";
	boolean sous = FilesManager.settingsBoolean(sos + ".Use");

	boolean sousp = FilesManager.settingsBoolean(sos + ".ExecuteCommand.Use");
	String soundsp = FilesManager.settingsString(sos + ".ExecuteCommand.Sound");
	float volumesp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Volume");
	float pitchsp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Pitch");

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			Location loc = p.getLocation();
			if (!this.check) {
				return;
			}
			if (!p.hasPermission(getPermission())) {
				p.sendMessage(NO_PERM_CMD);
				return;
			}
			// Only the exact one-argument form runs; a single argument other than about falls
			// through both branches and does nothing.
			if ((args[0].equalsIgnoreCase("about")) && (args.length == 1)) {
				if (this.sous && this.sousp) {
					// Sound.valueOf needs the configured name to match a Sound constant exactly,
					// otherwise it throws IllegalArgumentException.
					p.playSound(loc, Sound.valueOf(this.soundsp), this.volumesp, this.pitchsp);
				} else if (this.sous && !this.sousp) {
				}
				about(p);

			} else if (args.length > 1) {
				p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
				if (this.sougeneral && this.souarg) {
					p.playSound(loc, Sound.valueOf(this.soundarg), this.volumearg, this.pitcharg);
				} else if (this.sougeneral && !this.souarg) {
				}
			}
		} else {
			// Console and other non-player senders always get only this message, even when the
			// command is switched off.
			cs.sendMessage(NEED_PLAYER);
		}
	}

	private final static void about(Player player) {
		player.sendMessage("");
		player.sendMessage(cc("&8Oo&f&m------&r &7About &8&l[&5Simple GameMode&8&l]&7 &f&m------&8oO"));
		player.sendMessage("");
		player.sendMessage(cc("&8&l[&5Simple GameMode&8&l]&7 is a plugin where everything gets simple and easy to change your GameMode on."));
		player.sendMessage("");
		player.sendMessage(cc("&7It features a lot of cool and simple stuff as changing your GameMode in many and many ways! You are not limited to only chat usage, but you can also change your GameMode via &8GUI&7."));
		player.sendMessage("");
		player.sendMessage(cc("&7The plugin won't use a lot of your server space. It is a lightweight and efficient plugin."));
		player.sendMessage("");
	}
}
