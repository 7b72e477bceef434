/*
 * Switches a player, or another online player named in the arguments, into survival mode, with
 * configured replies, sounds and particles. onExecute serves the subcommand form, where args[0] is
 * survival, s or 0 and args[1] an optional target, while onCommand serves the standalone command,
 * where args[0] is the target. Both test sender type, the Commands.Survival flag and the base
 * permission before any argument handling. All settings come from fields filled once at
 * construction and shared by both entry points.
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

public class SCSurvival extends SubCommand implements CommandExecutor {
	@Override
	public String getPermission() {
		// Base permission; targeting someone else also needs SGM_SURVIVAL_OTHERS.
		return Perm.getPerm(Perm.PermType.SGM_SURVIVAL);
	}

	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_SURVIVAL);
	}

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_SURVIVAL);
	}

	/**
	 * Read at construction only; when false, every player call ends in cmdDisabled.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Survival");
	boolean pargeneral = FilesManager.settingsBoolean("Particles.General");
	boolean particles = FilesManager.settingsBoolean("Particles.Survival.Use");
	String particle = FilesManager.settingsString("Particles.Survival.Particle");
	int amount = FilesManager.settingsInteger("Particles.Survival.Amount");
	double X = FilesManager.settingsDouble("Particles.Survival.X");
	double Y = FilesManager.settingsDouble("Particles.Survival.Y");
	double Z = FilesManager.settingsDouble("Particles.Survival.Z");
	/**
	 * The random start is discarded because X, Y and Z replace every component, e.g. 0.5, 0, 0.5
	 * centres particles on the block.
	 */
	Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);
	String sgen = "Sounds.General";
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	/**
	 * Integer settings widened to float, so 2 becomes 2.0f for volume or pitch.
	 */
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
	boolean soutar = FilesManager.settingsBoolean(sgen + ".UnknownTarget.Use");
	String soundtar = FilesManager.settingsString(sgen + ".UnknownTarget.Sound");
	float volumetar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Volume");
	float pitchtar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Pitch");
	String sos = "Sounds.Survival";
	boolean sous = FilesManager.settingsBoolean(sos + ".Use");
	boolean sousp = FilesManager.settingsBoolean(sos + ".ChangeGameMode.Use");
	String soundsp = FilesManager.settingsString(sos + ".ChangeGameMode.Sound");
	float volumesp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Volume");
	float pitchsp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Pitch");

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		// Any non-player sender, such as the console, receives only NEED_PLAYER.
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (check) {
				Location loc = p.getLocation();
				// Without the base permission no argument is examined, even for the others form.
				if (p.hasPermission(getPermission())) {
					// Alias e target di se stesso
					if ((args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s")
							|| args[0].equals("0")) && args.length == 1) {
						// In this entry point the mode is set and the message sent before the
						// sound plays; onCommand plays the sound first.
						p.setGameMode(GameMode.SURVIVAL);
						// {GAMEMODE} takes the lowercased mode read back from the player, normally
						// "survival".
						p.sendMessage(cc(COMMAND_PREFIX
								+ GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if (sous && sousp) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous && !sousp) {
						}
						if (pargeneral && particles) {
							// loc is shifted in place by vec here, so the particles appear offset
							// from where the player stands.
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if (pargeneral && !particles) {
						} // Vuoto in quanto non mette su nessuna particella
						return;
					}
					// Target degli altri
					if (args.length == 2) {
						// Checked only once exactly two arguments are present; the first word is
						// not compared to the aliases.
						if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SURVIVAL_OTHERS))) {
							Player target = Bukkit.getPlayer(args[1]);
							// Bukkit.getPlayer finds only online players, so an offline or
							// misspelt name gives null.
							if (target == null) {
								// The name is echoed exactly as typed into {TARGET}.
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
								if (sougeneral && soutar) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if (sougeneral && !soutar) {
								}
								return;
							}
							if (sous && sousp) {
								// The sound is played at and to the target rather than the sender.
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous && !sousp) {
							}
							target.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(cc(COMMAND_PREFIX
									+ GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace(
											"{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if (pargeneral && particles) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if (pargeneral && !particles) {
							} // Vuoto in quanto non mette su nessuna particella
							return;
						}
						// Base permission held but the others permission missing.
						p.sendMessage(NO_PERM_CMD);
					} else if (args.length > 2) {
						// Usage is appended straight after the too-many text, with no separator
						// added here.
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
	 * Standalone form: no arguments switches the sender and one argument names a target. Every
	 * reply path returns true.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (check) {
				Location loc = p.getLocation();
				if (p.hasPermission(getPermission())) {
					// Alias e target di se stesso
					if (cmd.getName().equalsIgnoreCase("survival") && args.length == 0) {
						if (sous && sousp) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous && !sousp) {
						}
						p.setGameMode(GameMode.SURVIVAL);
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
						if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SURVIVAL_OTHERS))) {
							// The target name is args[0] here, unlike args[1] in the subcommand
							// form.
							Player target = Bukkit.getPlayer(args[0]);
							if (target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
								if (sougeneral && soutar) {
									// Unknown-target sound plays to the sender at the sender's
									// location, gated by the general sound flags.
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if (sougeneral && !soutar) {
								}
								return true;
							}
							if (sous && sousp) {
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous && !sousp) {
							}
							// Mode is applied after the sound, matching the self path of this
							// entry point.
							target.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(cc(COMMAND_PREFIX
									+ GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace(
											"{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if (pargeneral && particles) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if (pargeneral && !particles) {
							} // Vuoto in quanto non mette su nessuna particella
							return true;
						}
						// Falls through to the final return after this message.
						p.sendMessage(NO_PERM_CMD);
					} else if (args.length > 1) {
						// More than one argument counts as too many in the standalone form.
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
		// True, since a message was already sent; false would make Bukkit print the registered
		// usage as well.
		return true;
	}
}
