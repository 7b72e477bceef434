/*
 * Handles the general help subcommand for a player: it checks the sender is a player, that the
 * command is enabled in the settings, and that the player has its permission. It then plays a
 * configured sound and sends a help list of subcommand usages and descriptions. The enable flags
 * are static fields read from the settings once, when the class is initialised, and are shared
 * with help(). Sound settings are per-instance fields read when the object is built.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCAdventure;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCCreative;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCSpectator;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCSurvival;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCGeneral extends SubCommand {

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_GENERAL);
	} /* Retrieves permission from Permission file */

	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_GENERAL);
	} /* Retrieves usage from Usage file */

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_GENERAL);
	} /* Retrieves description from Description file */	

	/* SOUNDS */
	String sgen = "Sounds.General";

	/* For when player exceeds the command arguments */
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
	/**
	 * Volume and pitch come from an integer setting widened to float, so a setting of 1 becomes
	 * 1.0f and fractional values cannot be expressed.
	 */
	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
	/* End */

	String sos = "Sounds.Help";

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

			// The parameter cs shadows the static flag cs, but cg is not shadowed, so this reads
			// the General enable flag.
			if (cg) {
				Location loc = p.getLocation();

				if (p.hasPermission(getPermission())) {

					// args must hold at least one element, because args[0] is read before any
					// length check.
					if (args[0].equalsIgnoreCase("general") || args[0].equalsIgnoreCase("help") || args[0].equals("?")) {

						// "help" with extra arguments skips this branch and reaches the
						// too-many-arguments reply below. A single word that is not one of the
						// aliases gets no reply at all.
						if (args.length == 1) {

							if (sous) {

								if (sousp) {
									// Sound.valueOf throws IllegalArgumentException if the
									// configured name matches no Sound constant.
									p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
								}
							}

							help(p);
							return;
						}

					}

					if (args.length > 1) {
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
				else p.sendMessage(NO_PERM_CMD);
			}
			else cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));

		}
		else cs.sendMessage(NEED_PLAYER);
	}

	/* Whether each command is enabled in the settings */

	static String cmds = "Commands.";

	/**
	 * Each flag is read from the settings key "Commands." plus its name. For example, cgu reads
	 * "Commands.GUI".
	 */
	static boolean cg = FilesManager.settingsBoolean(cmds + "General");
	static boolean ci = FilesManager.settingsBoolean(cmds + "Info");
	static boolean cgu = FilesManager.settingsBoolean(cmds + "GUI");
	static boolean cs = FilesManager.settingsBoolean(cmds + "Survival");
	/**
	 * The field cc coexists with the cc(...) method, because Java resolves fields and method calls
	 * separately. So "if (cc)" below reads this flag, while cc(...) calls the method.
	 */
	static boolean cc = FilesManager.settingsBoolean(cmds + "Creative");
	static boolean ca = FilesManager.settingsBoolean(cmds + "Adventure");
	static boolean csp = FilesManager.settingsBoolean(cmds + "Spectator");
	static boolean cad = FilesManager.settingsBoolean(cmds + "Admin");

	/* END */

	private static final void help(Player player) {

		String d = " &c- &7"; /* Just a symbol that separates command by description */
		player.sendMessage("");
		player.sendMessage(cc("&3Oo&b&m------&r " + PREFIX + " &7General &b&m------&3oO"));
		player.sendMessage("");

		/* If statement for each command.
		/* If it is set to "true", then this command will appear,
		/* most of them will do an AND operation, which means, if one is set to false, everything will be cut-off */
		if (cg) {
			player.sendMessage(cc(SCGeneral.getUsage() + d + SCGeneral.getDescription()));

			// Each flag is checked in order and stops the list at the first disabled entry. For
			// example, with GUI disabled, Survival through Admin are also left out, even when they
			// are enabled.
			if (ci) {
				player.sendMessage(cc(SCInfo.getUsage() + d + SCInfo.getDescription()));
			}
			else return;	

			if (cgu) {
				player.sendMessage(cc(SCGui.getUsage() + d + SCGui.getDescription()));
			}
			else return;

			if (cs) {
				player.sendMessage(cc(SCSurvival.getUsage() + d + SCSurvival.getDescription()));
			}
			else return;

			if (cc) {
				player.sendMessage(cc(SCCreative.getUsage() + d + SCCreative.getDescription()));
			}
			else return;

			if (ca) {
				player.sendMessage(cc(SCAdventure.getUsage() + d + SCAdventure.getDescription()));
			}
			else return;

			if (csp) {
				player.sendMessage(cc(SCSpectator.getUsage() + d + SCSpectator.getDescription()));
				// A blank line follows the Spectator entry and another follows Admin, so the last
				// entry shown ends with one or two spacer lines.
				player.sendMessage("");
			}
			else return;

			if (cad) {
				player.sendMessage(cc(SCAdmin.getUsage() + d + SCAdmin.getDescription()));
				player.sendMessage("");
			}
			else return;

		}
	}

}
