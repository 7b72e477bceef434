/*
 * Handles the version subcommand, which tells a player the plugin version taken from the plugin's
 * pdf. onExecute checks for a player sender, the enable switch and the permission. It then either
 * replies with the version, optionally playing a configured sound first, or reports too many
 * arguments. All switches and sound values are read from the settings once, when the object is
 * built.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;
import me.cymevex.gamemode.SimpleGameMode;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCVersion extends SubCommand {

	@Override
	public String getPermission() { return Perm.getPerm(Perm.PermType.SGM_VERSION); }

	public static final String getUsage() { return Usage.getUsage("", Usage.UsageType.SG_VERSION); }

	public static final String getDescription() { return Desc.getDesc(Desc.DescType.SG_VERSION); }

	/**
	 * Read once at construction; false makes the command answer with the disabled message.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Version");

	// General Sounds
	
	String generalSoundsPath = "Sounds.General";
	boolean generalSoundEnabled = FilesManager.settingsBoolean(generalSoundsPath + ".Use");

	boolean tooMuchArgsSoundEnabled = FilesManager.settingsBoolean(generalSoundsPath + ".TooMuchArguments.Use");
	String tooMuchArgsSound = FilesManager.settingsString(generalSoundsPath + ".TooMuchArguments.Sound");
	float tooMuchArgsVolume = FilesManager.settingsInteger(generalSoundsPath + ".TooMuchArguments.Volume");
	float tooMuchArgsPitch = FilesManager.settingsInteger(generalSoundsPath + ".TooMuchArguments.Pitch");

	// Version Sounds

	String versionSoundsPath = "Sounds.Version";
	boolean versionSoundEnabled = FilesManager.settingsBoolean(versionSoundsPath + ".Use");

	boolean versionExecuteSoundEnabled = FilesManager.settingsBoolean(versionSoundsPath + ".ExecuteCommand.Use");
	String versionExecuteSound = FilesManager.settingsString(versionSoundsPath + ".ExecuteCommand.Sound");
	/**
	 * Integer settings are widened to float, so a configured pitch of 2 is passed to playSound as
	 * 2.0f.
	 */
	float versionExecuteVolume = FilesManager.settingsInteger(versionSoundsPath + ".ExecuteCommand.Volume");
	float versionExecutePitch = FilesManager.settingsInteger(versionSoundsPath + ".ExecuteCommand.Pitch");

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(check) {
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					// Only the exact form prints the version: one argument equal to version,
					// ignoring case. A single argument holding another word gets no reply.
					if((args[0].equalsIgnoreCase("version")) && args.length == 1) {
						// The execute sound needs both the section switch and its own switch; the
						// version message is sent either way.
						if(versionSoundEnabled && versionExecuteSoundEnabled) {
							p.playSound(loc, Sound.valueOf(versionExecuteSound), versionExecuteVolume, versionExecutePitch);
						} else if(versionSoundEnabled && !versionExecuteSoundEnabled) {
						}
						p.sendMessage(cc(COMMAND_PREFIX + "&7Plugin Version: &b" + SimpleGameMode.getInstance().pdf.getVersion()));
						return;
					} else if(args.length > 1) {
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if(generalSoundEnabled && tooMuchArgsSoundEnabled) {
							p.playSound(loc, Sound.valueOf(tooMuchArgsSound), tooMuchArgsVolume, tooMuchArgsPitch);
						} else if(generalSoundEnabled && !tooMuchArgsSoundEnabled) {
							return;
						}
						return;
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}

}
