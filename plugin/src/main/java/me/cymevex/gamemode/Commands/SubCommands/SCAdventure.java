/*
 * Switches a player to adventure mode, either as a subcommand through onExecute, where args[0] is
 * the subcommand word, or as its own command through onCommand, where args holds only the optional
 * target name. Both paths run the same checks in the same order: the sender must be a player, the
 * command must be enabled in the settings, and the sender needs the base permission. After that,
 * the sender is switched, a named target is switched under a second permission, or too many
 * arguments get a usage reply. After a switch, a sound plays, the sender is told the new mode, and
 * particles appear only when both particle flags are on.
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

public class SCAdventure extends SubCommand implements CommandExecutor {

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_ADVENTURE);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_ADVENTURE);
	}
	
	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_ADVENTURE);
	}

	/**
	 * These fields are read once, when the object is built, so a later edit to the settings is
	 * only seen by a new instance.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Adventure");
	boolean pargeneral = FilesManager.settingsBoolean("Particles.General");
	boolean particles = FilesManager.settingsBoolean("Particles.Adventure.Use");
	String particle = FilesManager.settingsString("Particles.Adventure.Particle");
	int amount = FilesManager.settingsInteger("Particles.Adventure.Amount");
	double X = FilesManager.settingsDouble("Particles.Adventure.X");
	double Y = FilesManager.settingsDouble("Particles.Adventure.Y");
	double Z = FilesManager.settingsDouble("Particles.Adventure.Z");
	/**
	 * The random components are overwritten, so vec is exactly (X, Y, Z); for example, X=0, Y=1,
	 * Z=0 puts the particles one block above the player's feet.
	 */
	Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);
	
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
	
		if (cs instanceof Player) {

			Player p = (Player) cs;
			
			if (check) {
				
				Location loc = p.getLocation();
					
				if (p.hasPermission(getPermission())) {
					// args[0] is the subcommand word, so "a" or "adventure" with nothing after it
					// switches the sender.
					if ((args[0].equalsIgnoreCase("adventure")||args[0].equalsIgnoreCase("a")) && args.length == 1) {
						
						p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
						p.setGameMode(GameMode.ADVENTURE);
						
						// The mode is read back from the player after the change, so the
						// placeholder gets "adventure".
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));

						if (pargeneral && particles) {
							// The setting must match a Particle constant name exactly, or valueOf
							// throws IllegalArgumentException; loc.add moves loc itself by vec and
							// returns it.
							p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
						} else if (!pargeneral || !particles) {return;} 
						
						return;
	 				
					}
					else if (args.length == 2) { 
						// With two arguments, args[1] names the target, and the sender also needs
						// the separate permission for switching others.
						if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_ADVENTURE_OTHERS))) { 
						 
							Player target = Bukkit.getPlayer(args[1]); 
	 										
							// Bukkit.getPlayer gives null when no online player matches, so the
							// sender gets a refusal sound and the not-online text with the typed
							// name.
							if (target == null) { 
								p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
								p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
								return ;	 	
							}  
							 
					 
							// The sound plays to the target at the target's location.
							target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
							target.setGameMode(GameMode.ADVENTURE); 
							
							p.sendMessage(cc(COMMAND_PREFIX +	GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
														
							if (pargeneral && particles) {
								// The particles appear at the target's location, offset by vec,
								// and are shown to the target.
								target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
							} else if (!pargeneral || !particles) {return;} 
							
							
							return;
						} else {
							p.sendMessage(NO_PERM_CMD);
						}
					}
					else if (args.length > 2) {
						
						// More than two arguments: every extra word is refused with the usage line
						// rather than ignored.
						p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						return;
						
					}
				} 
				else {
					p.sendMessage(NO_PERM_CMD);
				}
			}
			else {
				// The disabled reply names the word the sender typed, such as "a" or "adventure".
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		}
	
		else {
			cs.sendMessage(NEED_PLAYER);
		}
	}	

	
	/**
	 * As its own command, the command name is not part of args, so each case sits one index lower
	 * than in onExecute: no arguments switches the sender, one names a target, more are too many.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
	
		
		if (cs instanceof Player) {

			Player p = (Player) cs;
			
			if (check) {
				Location loc = p.getLocation();
		
				if (p.hasPermission(getPermission())) {
					
				// cmd.getName() is the registered name, so it matches whichever alias the sender
				// typed.
				if (cmd.getName().equalsIgnoreCase("adventure") && args.length == 0) {
					

					p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
					p.setGameMode(GameMode.ADVENTURE);
					
					p.sendMessage(cc(COMMAND_PREFIX +	GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
					
					if (pargeneral && particles) {
						p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
					} else if (!pargeneral || !particles) {
						// The mode has already changed, so this is a success too.
						return true;
					}
					
					return true;
					
				}
				else if (args.length == 1) {
					if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_ADVENTURE_OTHERS))) {
					 
						Player target = Bukkit.getPlayer(args[0]);
					 								
												
						if (target == null) {
							p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
							p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
							return true;	 	
						}  
						 
				 
						target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
						target.setGameMode(GameMode.ADVENTURE); 
						
						p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));

						if (pargeneral && particles) {
							target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
						} else if (!pargeneral || !particles) {
							return true;
						}

						return true;
					} else {
						p.sendMessage(NO_PERM_CMD);
					}
				}
				else if (args.length > 1) {
					
					p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
					p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
					return true;
					
				}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
			}
		}
		else {
			cs.sendMessage(NEED_PLAYER);
		}
		// Reached after the no-permission, disabled and non-player replies, which already answer,
		// so Bukkit sends no usage text on top.
		return true;
		
	}	
}
