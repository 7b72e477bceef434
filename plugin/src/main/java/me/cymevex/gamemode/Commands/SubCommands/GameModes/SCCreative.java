/*
 * Switches a player to creative mode. It accepts a subcommand form through onExecute, where the
 * first argument is the mode word, and a direct command form through onCommand, where the
 * arguments begin at an optional target. The configuration fields are filled from FilesManager
 * when an instance is created and are then shared by both methods. Each call checks the sender
 * type, the Commands.Creative switch and the base permission in that order. It then changes the
 * caller's mode or an online target's mode, with optional sound and particles, or reports an
 * error.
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

public class SCCreative extends SubCommand implements CommandExecutor {
	@Override
	public String getPermission() {
		// The base permission is needed for every change. Targeting someone else additionally
		// requires SGM_CREATIVE_OTHERS.
		return Perm.getPerm(Perm.PermType.SGM_CREATIVE);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_CREATIVE);
	}
	
	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_CREATIVE);
	}
	
	// Check
	boolean check = FilesManager.settingsBoolean("Commands.Creative");
	
	// Particles
	boolean pargeneral = FilesManager.settingsBoolean("Particles.General");
	/**
	 * Particles need both the global Particles.General flag and this mode's own Use flag.
	 */
	boolean particles = FilesManager.settingsBoolean("Particles.Creative.Use");
	String particle = FilesManager.settingsString("Particles.Creative.Particle");
	int amount = FilesManager.settingsInteger("Particles.Creative.Amount");
	double X = FilesManager.settingsDouble("Particles.Creative.X");
	double Y = FilesManager.settingsDouble("Particles.Creative.Y");
	double Z = FilesManager.settingsDouble("Particles.Creative.Z");
    /**
     * The random starting vector does not matter, because all three components are replaced. The
     * offset is simply (X, Y, Z) from the settings.
     */
    Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);
    
	// Sounds General
	String sgen = "Sounds.General";
    boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
    boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
    String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
    /**
     * playSound needs float volume and pitch, so the configured whole numbers are widened, and 2
     * becomes 2.0f.
     */
    float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
    float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
    boolean soutar = FilesManager.settingsBoolean(sgen + ".UnknownTarget.Use");
    String soundtar = FilesManager.settingsString(sgen + ".UnknownTarget.Sound");
    float volumetar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Volume");
    float pitchtar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Pitch");
    
    // Sounds Creative
    String sos = "Sounds.Creative";
    /**
     * The creative change sound needs both Sounds.Creative.Use and ChangeGameMode.Use.
     */
    boolean sous = FilesManager.settingsBoolean(sos + ".Use");
    boolean sousp = FilesManager.settingsBoolean(sos + ".ChangeGameMode.Use");
    String soundsp = FilesManager.settingsString(sos + ".ChangeGameMode.Sound");
    float volumesp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Volume");
    float pitchsp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Pitch");
    
	// Execute
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		// Console and other non-player senders receive NEED_PLAYER, because there is no player
		// whose mode could change.
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(check == true) {
				// Read once per call and later moved in place by vec, so the sound position comes
				// first and the particle position second.
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					// Changes the caller's own mode for exactly one argument equal to "creative"
					// or "c" (case ignored) or "1".
					if((args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c") || args[0].equals("1")) && args.length == 1) {
						// Creative Sound
						if (sous == true && sousp == true) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous == true && sousp == false) {
							;
						}
						// Setting the mode first means the message reads it back as CREATIVE and
						// shows "creative".
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if(pargeneral == true && particles == true) {
							// loc.add mutates loc. For example, a player at (0, 70, 0) with offset
							// (0.5, 1, 0.5) sees the particles at (0.5, 71, 0.5).
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if(pargeneral == true && particles == false) {
							;
						}
						return;
					} else if (args.length == 2) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_CREATIVE_OTHERS))) {
							// A null result means no online player has that name, so the sender is
							// told, optionally with a sound, and the method stops.
							Player target = Bukkit.getPlayer(args[1]);
							if (target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
								if(sougeneral == true && soutar == true) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if(sougeneral ==true && soutar == false) {
									;
								}
								return;
							}
							// Creative Sound
							if (sous == true && sousp == true) {
								// The target, not the sender, hears the change sound and sees the
								// particles, both at the target's location.
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous == true && sousp == false) {
								;
							}
							target.setGameMode(GameMode.CREATIVE);
							// The confirmation goes to the sender, naming the target by display
							// name and the mode read back after the change.
							p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if(pargeneral == true && particles == true) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if(pargeneral == true && particles == false) {
								;
							}
							return;
						} else {
							p.sendMessage(NO_PERM_CMD);
							return;
						}
					} else if(args.length > 2) {
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if (sougeneral == true && souarg == true) {
							p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
						} else if (sougeneral == true && souarg == false) {
							;
						}
						return;
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				// The disabled notice names the first argument, which is the word the sender typed
				// for the mode.
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	/**
	 * The direct command form takes no argument for self and one argument for a target, and
	 * rejects anything longer.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(check == true) {
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					// Self-change runs only when the command's registered name is "creative" and
					// no arguments follow.
					if((cmd.getName().equalsIgnoreCase("creative")) && args.length == 0) {
						// Creative Sound
						if (sous == true && sousp == true) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous == true && sousp == false) {
							;
						}
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if(pargeneral == true && particles == true) {
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if(pargeneral == true && particles == false) {
							;
						}
						return true;
					} else if (args.length == 1) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_CREATIVE_OTHERS))) {
							// The target comes from args[0], because the mode is given by the
							// command itself.
							Player target = Bukkit.getPlayer(args[0]);
							if (target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
								if(sougeneral == true && soutar == true) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if(sougeneral ==true && soutar == false) {
									;
								}
								return true;
							}
							// Creative Sound
							if (sous == true && sousp == true) {
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous == true && sousp == false) {
								;
							}
							// As in the self path, the mode is set before the message reads it
							// back.
							target.setGameMode(GameMode.CREATIVE);
							p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if(pargeneral == true && particles == true) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if(pargeneral == true && particles == false) {
								;
							}
							return true;
						} else {
							p.sendMessage(NO_PERM_CMD);
						}
					} else if(args.length > 1) {
						// More than one argument counts as too many here, one fewer than in
						// onExecute.
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if (sougeneral == true && souarg == true) {
							p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
						} else if (sougeneral == true && souarg == false) {
							;
						}
						return true;
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				// The notice uses the registered command name rather than an argument.
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
		// Every path here has already replied; returning false would make Bukkit also send the
		// command's usage text.
		return true;
	}
}
