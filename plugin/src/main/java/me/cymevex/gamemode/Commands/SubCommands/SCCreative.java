/*
 * Switches a player, or a named online target, to creative mode with a sound, a chat confirmation
 * and an optional particle burst. onExecute serves the form where the first word picks this
 * subcommand ("creative" or "c") and the second word names the target. onCommand serves a
 * standalone creative command whose only argument is the target. Both read the same settings
 * fields, filled once when the object is built, so an instance never sees a later change to the
 * settings file.
 */
package me.cymevex.gamemode.Commands.SubCommands;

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

	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_CREATIVE);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_CREATIVE);
	}

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_CREATIVE);
	}
	
	/**
	 * Master switch for this command; when false, both entry points only report the command as
	 * disabled.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Creative"); 
	
	/**
	 * Particles spawn only when both this global flag and the creative-specific flag below are
	 * true.
	 */
	boolean pargeneral = FilesManager.settingsBoolean("Particles.General"); 
	
	boolean particles = FilesManager.settingsBoolean("Particles.Creative.Use"); 
	/**
	 * Must match a Particle constant name exactly, because it goes through Particle.valueOf, which
	 * throws IllegalArgumentException for any other text.
	 */
	String particle = FilesManager.settingsString("Particles.Creative.Particle");
	int amount = FilesManager.settingsInteger("Particles.Creative.Amount");
    double X = FilesManager.settingsDouble("Particles.Creative.X");
    double Y = FilesManager.settingsDouble("Particles.Creative.Y");
    double Z = FilesManager.settingsDouble("Particles.Creative.Z");
    
    /**
     * Every random component from getRandom is overwritten, so the vector is just (X, Y, Z); for
     * example X 0, Y 1, Z 0 puts the particles one block above the player's feet.
     */
    Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);
    
	/**
	 * The base permission is checked before the others permission, so a sender needs both to
	 * change someone else; one word changes the sender, two words target the second word, and
	 * three or more get the usage line.
	 */
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(check) { 
				Location loc = p.getLocation(); 
				if(p.hasPermission(getPermission())) {
					if((args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c")) && args.length == 1) {
						p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
						p.setGameMode(GameMode.CREATIVE);
						// The mode name is read back from the player after the change, so
						// GameMode.CREATIVE lowercased shows as "creative".
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED
								.replace("{GAMEMODE}",  p.getGameMode()
								.toString().toLowerCase())));
						if(pargeneral && particles) {
							// Location.add moves loc itself rather than a copy; nothing reads loc
							// after this.
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if(!pargeneral  ||  !particles){
							return;
						}
						return;
					}
					if(args.length == 2) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_CREATIVE_OTHERS))) {
						  // Looks up an online player by name; null means no online player
						  // matched.
						  Player target = Bukkit.getPlayer(args[1]);
							if(target == null) {
								p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
							    p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
								return;
							} else {
							    target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f); 
								target.setGameMode(GameMode.CREATIVE);
							    // The confirmation goes to the sender, while the sound and
							    // particles play for the target.
							    p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED
							    	    .replace("{TARGET}", target.getDisplayName())
							    	    .replace("{GAMEMODE}", target.getGameMode()
								        .toString().toLowerCase())));
							    if(pargeneral && particles) {
							    	target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							    } else if(!pargeneral || !particles) {
							    	return;
							    }
							    return;
							}
						} else  {
					        p.sendMessage(NO_PERM_CMD);
						}
					} else if(args.length > 2) {
						p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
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
	
	/**
	 * Returns true on every path, so Bukkit never falls back to printing the command's usage text;
	 * wrong argument counts are answered by the messages below instead.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(check) {
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					// With no arguments the sender changes their own mode; a single argument is
					// taken as the target's name.
					if(cmd.getName().equalsIgnoreCase("creative") && args.length == 0) {
						p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED
						.replace("{GAMEMODE}",  p.getGameMode()
						.toString().toLowerCase())));
						if(pargeneral && particles) {
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if(!pargeneral  ||  !particles){
							return true;
						}
						return true;
					} else {
						if(args.length == 1) {
							if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_CREATIVE_OTHERS))) {
							  Player target = Bukkit.getPlayer(args[0]);
								if(target == null) {
									p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
								    p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
									return true;
								} else {
								    target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f); 
									target.setGameMode(GameMode.CREATIVE);
								    p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED
								    		.replace("{TARGET}", target.getDisplayName())
								    		.replace("{GAMEMODE}", target.getGameMode()
									        .toString().toLowerCase())));
								    if(pargeneral && particles) {
								    	target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
								    } else if(!pargeneral || !particles) {
								    	return true;
								    }
								    return true;
								}
							} else {
						       p.sendMessage(NO_PERM_CMD);
							}
						} else if(args.length > 1) {
							// Any count above one reaches here, since zero and one are handled
							// above.
							p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
							p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						    return true;
						}
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
			}	
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
		return true;
	}
}
