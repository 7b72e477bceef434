/*
 * Switches a player to adventure mode, either as a subcommand handled by onExecute, where args[0]
 * is the mode word, or as a standalone command handled by onCommand, where the arguments start at
 * the target name. Both methods share the settings fields, which are read from FilesManager when
 * the object is built, not on each call. Each method checks in turn that the sender is a player,
 * that the command is enabled and that the base permission is held. It then changes the caller's
 * mode, changes a named online player's mode under a second permission, or rejects extra
 * arguments.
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

public class SCAdventure extends SubCommand implements CommandExecutor {
	@Override
	public String getPermission() {
		// This base permission is checked before any mode change. Changing another player also
		// needs the separate OTHERS permission.
		return Perm.getPerm(Perm.PermType.SGM_ADVENTURE);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_ADVENTURE);
	}
	
	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_ADVENTURE);
	}
	
	// Check
	boolean check = FilesManager.settingsBoolean("Commands.Adventure");
	
	// Particles
	boolean pargeneral = FilesManager.settingsBoolean("Particles.General");
	/**
	 * Particles spawn only when both Particles.General and this per-mode flag are true. Every
	 * other combination skips spawning.
	 */
	boolean particles = FilesManager.settingsBoolean("Particles.Adventure.Use");
	String particle = FilesManager.settingsString("Particles.Adventure.Particle");
	/**
	 * Passed as the count argument of spawnParticle, so it sets how many particles one change
	 * produces.
	 */
	int amount = FilesManager.settingsInteger("Particles.Adventure.Amount");
	double X = FilesManager.settingsDouble("Particles.Adventure.X");
	double Y = FilesManager.settingsDouble("Particles.Adventure.Y");
	double Z = FilesManager.settingsDouble("Particles.Adventure.Z");
    /**
     * setX, setY and setZ overwrite all three random components from getRandom, so vec is exactly
     * (X, Y, Z). For example, X=0, Y=1, Z=0 puts the particles one block above the player's feet.
     */
    Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);
    
	// Sounds General
	String sgen = "Sounds.General";
    /**
     * An error sound plays only when both Sounds.General.Use and that case's own Use flag are
     * true.
     */
    boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
    boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
    String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
    /**
     * Volume and pitch are held as floats because playSound takes floats, so a configured 1 is
     * passed as 1.0f.
     */
    float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
    float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
    boolean soutar = FilesManager.settingsBoolean(sgen + ".UnknownTarget.Use");
    String soundtar = FilesManager.settingsString(sgen + ".UnknownTarget.Sound");
    float volumetar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Volume");
    float pitchtar = FilesManager.settingsInteger(sgen + ".UnknownTarget.Pitch");
    
    // Sounds Adventure
    String sos = "Sounds.Adventure";
    /**
     * The mode-change sound needs both Sounds.Adventure.Use and ChangeGameMode.Use to be true.
     */
    boolean sous = FilesManager.settingsBoolean(sos + ".Use");
    boolean sousp = FilesManager.settingsBoolean(sos + ".ChangeGameMode.Use");
    String soundsp = FilesManager.settingsString(sos + ".ChangeGameMode.Sound");
    float volumesp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Volume");
    float pitchsp = FilesManager.settingsInteger(sos + ".ChangeGameMode.Pitch");
    
	// Execute
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		// Only players have a game mode to change, so any other sender gets NEED_PLAYER and
		// nothing else happens.
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(check == true) {
				// Captured before the change. The same object is later shifted by vec, so the
				// sound plays at the original spot and the particles at the offset one.
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					// Changes the caller's own mode when the single argument is "adventure" or "a"
					// (case ignored) or "2", with nothing after it.
					if((args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a") || args[0].equals("2")) && args.length == 1) {
						// Adventure Sound
						if (sous == true && sousp == true) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous == true && sousp == false) {
							;
						}
						// The mode is set before the message is built, so p.getGameMode() already
						// returns ADVENTURE and {GAMEMODE} becomes "adventure".
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if(pargeneral == true && particles == true) {
							// Location.add changes loc in place and returns it. For example, loc
							// (10, 64, 10) with vec (0, 1, 0) spawns the particles at (10, 65,
							// 10).
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if(pargeneral == true && particles == false) {
							;
						}
						return;
					} else if (args.length == 2) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_ADVENTURE_OTHERS))) {
							// Bukkit.getPlayer returns null when no online player matches the
							// name. That leads to NOT_ONLINE and the unknown-target sound for the
							// sender.
							Player target = Bukkit.getPlayer(args[1]);
							if(target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
								if(sougeneral == true && soutar == true) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if(sougeneral == true && soutar == false) {
									;
								}
								return;
							}
							// Adventure Sound
							if (sous == true && sousp == true) {
								// The change sound and the particles go to the target at the
								// target's own location, while the sender only gets the
								// confirmation message.
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous == true && sousp == false) {
								;
							}
							target.setGameMode(GameMode.ADVENTURE);
							// {TARGET} is filled with the target's display name, and {GAMEMODE} is
							// filled with the mode read back after the change.
							p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if(pargeneral ==true && particles == true) {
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
				// On this path {COMMAND} is filled with the first argument, so using the alias "a"
				// shows "a".
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	/**
	 * In the standalone form the command name takes the place of the mode word, so the arguments
	 * shift down by one. No arguments means the caller, one is a target name, and more is too
	 * many.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(check == true) {
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					if(cmd.getName().equalsIgnoreCase("adventure") && args.length == 0) {
						// Adventure Sound
						if (sous == true && sousp == true) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						} else if (sous == true && sousp == false) {
							;
						}
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
						if(pargeneral == true && particles == true) {
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if(pargeneral == true && particles == false) {
							;
						}
						return true;
					} else if (args.length == 1) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_ADVENTURE_OTHERS))) {
							// The target name is args[0] here, not args[1] as in onExecute.
							Player target = Bukkit.getPlayer(args[0]);
							if(target == null) {
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
								if(sougeneral == true && soutar == true) {
									p.playSound(loc, Sound.valueOf(soundtar), volumetar, pitchtar);
								} else if(sougeneral == true && soutar == false) {
									;
								}
								return true;
							}
							// Adventure Sound
							if (sous == true && sousp == true) {
								target.playSound(target.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
							} else if (sous == true && sousp == false) {
								;
							}
							target.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
							if(pargeneral ==true && particles == true) {
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if(pargeneral == true && particles == false) {
								;
							}
							return true;
						} else {
							p.sendMessage(NO_PERM_CMD);
						}
					} else if(args.length > 1) {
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
				// Here the placeholder uses the registered command name, not what was typed.
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
		// Paths that reach here have already replied, so true keeps Bukkit from also sending the
		// command's usage text.
		return true;
	}
}
