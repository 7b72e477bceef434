/*
 * Switches a player, or another online player named in the arguments, into spectator mode, and
 * replies with configured messages plus optional sounds and particles. Two entry points share the
 * same flow: onExecute for the subcommand form, where args[0] is the mode alias and args[1] the
 * target, and onCommand for the standalone command, where args[0] is the target. Both check player
 * sender, enabled flag and base permission in that order. The fields read settings once, when the
 * object is constructed, and every call uses those values.
 */
package me.cymevex.gamemode.Commands.SubCommands.GameModes;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class SCSpectator extends SubCommand implements CommandExecutor {
	@Override
	public String getPermission() {
		// Used for the base check in both entry points; the others form also requires
		// SGM_SPECTATOR_OTHERS on top of this.
		return Perm.getPerm(Perm.PermType.SGM_SPECTATOR);
	}

	/**
	 * Static, so the too-many-arguments reply can append it without an instance; the empty first
	 * argument is passed straight to Usage.
	 */
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_SPECTATOR);
	}

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_SPECTATOR);
	}

	/**
	 * Each field below is set once at construction, so later changes to the settings are not seen
	 * by an existing instance; check gates the whole command.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Spectator");
	boolean pargeneral = FilesManager.settingsBoolean("Particles.General");
	boolean particles = FilesManager.settingsBoolean("Particles.Spectator.Use");
	String particle = FilesManager.settingsString("Particles.Spectator.Particle");
	int amount = FilesManager.settingsInteger("Particles.Spectator.Amount");
	double X = FilesManager.settingsDouble("Particles.Spectator.X");
	double Y = FilesManager.settingsDouble("Particles.Spectator.Y");
	double Z = FilesManager.settingsDouble("Particles.Spectator.Z");
	/**
	 * All three components of the random vector are overwritten, so the offset is exactly (X, Y,
	 * Z), e.g. 0, 1, 0 puts particles one block above the player.
	 */
	Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);
	String sgen = "Sounds.General";
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	/**
	 * The setting is read as an integer and widened to float, so a configured 1 becomes 1.0f.
	 */
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
	boolean soutar = FilesManager.settingsBoolean(sgen + ".UnknownTarget.Use");
	String soundtar = FilesManager.settingsString(sgen + ".UnknownTarget.Sound");
	float volumetar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Volume");
	float pitchtar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Pitch");
	String sos = "Sounds.Spectator";
	boolean sous = FilesManager.settingsBoolean(sos + ".Use");
	boolean sousp = FilesManager.settingsBoolean(sos + ".ChangeGameMode.Use");
	String soundsp = FilesManager.settingsString(sos + ".ChangeGameMode.Sound");
	float volumesp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Volume");
	float pitchsp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Pitch");

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		// Non-players get only NEED_PLAYER, since every later step needs a Player.
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (check) {
				Location loc = p.getLocation();
				if (p.hasPermission(getPermission())) {
					// Alias e target di se stesso
					if ((args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp")
							|| args[0].equalsIgnoreCase("spec") || args[0].equals("3")) && args.length == 1) {
						// Reached only when the single argument is spectator, sp or spec in any
						// case, or exactly 3; "SP" matches, "03" does not.
						if (sous && sousp) {
							// Sound.valueOf throws IllegalArgumentException when the configured
							// name is not a Sound constant; here the sound plays before the mode
							// changes.
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous && !sousp) {
						}
						p.setGameMode(GameMode.SPECTATOR);
						// The mode is read back after setting it, so on success {GAMEMODE} becomes
						// "spectator".
						p.sendMessage(cc(COMMAND_PREFIX
								+ GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if (pargeneral && particles) {
							// Location.add changes loc itself and returns it, so loc holds the
							// shifted position from here on.
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if (pargeneral && !particles) {
						} // Vuoto in quanto non mette su nessuna particella
						return;
					}
					// Target degli altri
					if (args.length == 2) {
						// args[0] is not checked on this path, so any two-word call targets
						// args[1] once both permissions are held.
						if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SPECTATOR_OTHERS))) {
							// Returns null when no online player matches the name, which leads to
							// the not-online reply.
							Player target = Bukkit.getPlayer(args[1]);
							if (target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
								if (sougeneral && soutar) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if (sougeneral && !soutar) {
								}
								return;
							}
							if (sous && sousp) {
								// The change sound is heard by the target, while the
								// unknown-target sound plays to the sender.
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous && !sousp) {
							}
							target.setGameMode(GameMode.SPECTATOR);
							// The sender, not the target, receives the confirmation, with the
							// target shown by display name.
							p.sendMessage(cc(COMMAND_PREFIX
									+ GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace(
											"{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if (pargeneral && particles) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if (pargeneral && !particles) {
							} // Vuoto in quanto non mette su nessuna particella
							return;
						}
						// Reached when the base permission is held but the others permission is
						// not.
						p.sendMessage(NO_PERM_CMD);
					} else if (args.length > 2) {
						// Three or more arguments get the too-many reply with the usage appended.
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if (sougeneral && souarg) {
							p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
						} else if (sougeneral && !souarg) {
						}
						return;
					}
				} else
					p.sendMessage(NO_PERM_CMD);
			} else
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
		} else
			cs.sendMessage(NEED_PLAYER);
	}

	/**
	 * Standalone form: args[0] is the target name. It always returns true, as every path replies
	 * itself, so Bukkit never adds the command's registered usage text.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (check) {
				Location loc = p.getLocation();
				if (p.hasPermission(getPermission())) {
					// Alias e target di se stesso
					if (cmd.getName().equalsIgnoreCase("spectator") && args.length == 0) {
						// Reached for the command registered as spectator with no arguments;
						// getName is the registered name, not the typed label.
						if (sous && sousp) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous && !sousp) {
						}
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(cc(COMMAND_PREFIX
								+ GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if (pargeneral && particles) {
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if (pargeneral && !particles) {
						} // Vuoto in quanto non mette su nessuna particella
						return true;
					}
					// Target degli altri
					if (args.length == 1) {
						if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SPECTATOR_OTHERS))) {
							// The standalone form has no mode word, so the target sits one slot
							// earlier than in onExecute.
							Player target = Bukkit.getPlayer(args[0]);
							if (target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
								if (sougeneral && soutar) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if (sougeneral && !soutar) {
								}
								return true;
							}
							if (sous && sousp) {
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous && !sousp) {
							}
							target.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(cc(COMMAND_PREFIX
									+ GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace(
											"{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if (pargeneral && particles) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if (pargeneral && !particles) {
							} // Vuoto in quanto non mette su nessuna particella
							return true;
						}
						p.sendMessage(NO_PERM_CMD);
					} else if (args.length > 1) {
						// Two or more arguments here match the three-or-more case of onExecute.
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if (sougeneral && souarg) {
							p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
						} else if (sougeneral && !souarg) {
						}
						return true;
					}
				} else
					p.sendMessage(NO_PERM_CMD);
			} else
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
		} else
			cs.sendMessage(NEED_PLAYER);
		// Reached on denied permission, disabled command, non-player sender, or a missing others
		// permission, each of which has already replied.
		return true;
	}
}
