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

/**
 * 
 * 	SubCommand - Info is a subCommand that sends a message to player with their current GameMode
 *
 *  It can also show the player the GameMode of another player
 *
 */

public class SCInfo extends SubCommand {

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_INFO);
	} /* Retrieves permission from Permission file */

	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_INFO);
	} /* Retrieves usage from Usage file */	

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_INFO);
	} /* Retrieves description from Description file */

	boolean check = FilesManager.settingsBoolean("Commands.Info");

	/* SOUNDS */
	String sgen = "Sounds.General";

	/* For when player exceeds the command arguments */
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	/**
	 * The int from settingsInteger is widened to float, so volume and pitch carry no fraction.
	 */
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
	/* End */

	/* For when player sends target that is not online */
	boolean soutar = FilesManager.settingsBoolean(sgen + ".UnknownTarget.Use");
	String soundtar = FilesManager.settingsString(sgen + ".UnknownTarget.Sound");
	float volumetar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Volume");
	float pitchtar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Pitch");
	/* End */

	String sos = "Sounds.Info";

	/* For when player executes this command */
	boolean sous = FilesManager.settingsBoolean(sos + ".Use");
	boolean sousp = FilesManager.settingsBoolean(sos + ".ExecuteCommand.Use");
	String soundsp = FilesManager.settingsString(sos + ".ExecuteCommand.Sound");
	float volumesp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Volume");
	float pitchsp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Pitch");
	/* END */
	/* End SOUNDS */

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {

		if (cs instanceof Player) {
			Player p = (Player) cs;

			// This is built before the enabled check. For example, SURVIVAL becomes "survival",
			// then "Survival".
			String pgl = p.getGameMode().toString()
					.toLowerCase()
					.replace("survival", "Survival")
					.replace("creative", "Creative")
					.replace("adventure", "Adventure")
					.replace("spectator", "Spectator");

			String pg = cc(PLAYER_GAMEMODE.replace("{GAMEMODE}", pgl));

			if (check) {
				Location loc = p.getLocation();

				// Own info needs "information" or "info" given alone. Every other form, e.g. "info
				// someone", goes to the else branch.
				if ((args[0].equalsIgnoreCase("information") || args[0].equalsIgnoreCase("info")) && args.length == 1) {

					if (p.hasPermission(getPermission())) {

						if (sous) {

							if (sousp) {

								p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
							}
						}

						p.sendMessage(pg); /* Sends The PLAYER GAMEMODE message */
						return;
					}

					// This is reached only when the permission is missing.
					p.sendMessage(NO_PERM_CMD);
				}
				else {

					if (args.length == 2) {
						Player target = Bukkit.getPlayer(args[1]);

						// Viewing another player needs the others-info permission, which is
						// separate from getPermission().
						if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_OTHERS_INFO))) {

							// Bukkit.getPlayer returns null when no online player matches. The
							// message repeats the name as typed.
							if (target == null) {

								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));

								/* SOUNDS */
								if (sougeneral) {
									if (soutar) {
										p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
									}
								}
								/* END */

								return;
							}


							String tgl = target.getGameMode().toString()
									.toLowerCase()
									.replace("survival", "Survival")
									.replace("creative", "Creative")
									.replace("adventure", "Adventure")
									.replace("spectator", "Spectator");

							// The target's display name goes into {TARGET}, and then the whole
							// text passes through cc.
							String tg = cc(TARGET_GAMEMODE.replace("{TARGET}", target.getDisplayName())
									.replace("{GAMEMODE}", tgl));


							if (sous) {
								if (sousp) {
									p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
								}
							}


							p.sendMessage(tg); /* Sends the target gamemode */
							return;
						}

						// This is reached only when the others-info permission is missing.
						p.sendMessage(NO_PERM_CMD);

					}



					// Only more than two arguments get the usage message.
					if (args.length > 2) {
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());

						/* SOUNDS */
						if (sougeneral) {
							if (souarg) {
								p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
							}
						}
						/* END */

						return;
					}
				}

			}
			else cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
		}
		else cs.sendMessage(NEED_PLAYER);

	}

}
