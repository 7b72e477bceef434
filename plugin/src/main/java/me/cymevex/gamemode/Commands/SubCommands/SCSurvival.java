/*
 * Puts the sender, or another online player named as an argument, into survival mode. It works
 * both as a subcommand through onExecute and as a standalone command through onCommand. Each path
 * checks that the sender is a player, then the Commands.Survival setting, then the survival
 * permission. The argument count then chooses self, a target (which needs the others permission)
 * or a too-many-arguments reply. A successful change plays a level-up sound, sends the new mode
 * and spawns the configured particles only when both the general and the survival particle
 * settings are on.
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

public class SCSurvival extends SubCommand implements CommandExecutor {

    @Override
    public String getPermission() {
        return Perm.getPerm(Perm.PermType.SGM_SURVIVAL);
    }

    public static final String getUsage() {
        return Usage.getUsage("", Usage.UsageType.SG_SURVIVAL);
    }

    public static final String getDescription() {
        return Desc.getDesc(Desc.DescType.SG_SURVIVAL);
    }

    /**
     * These settings are captured when the object is constructed and are not read again, so a
     * later settings reload does not reach an existing instance.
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
     * The random vector's components are all replaced, so vec is exactly (X, Y, Z). For example,
     * X=0.5, Y=2, Z=0.5 puts the particles two blocks up and half a block across from the player.
     */
    Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);

    @Override
    public void onExecute(CommandSender cs, Command cmd, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            if (check) {
                Location loc = p.getLocation();
                if (p.hasPermission(getPermission())) {
                    // args[0] is the subcommand word, so a self change needs exactly one argument
                    // equal to survival or s, ignoring case.
                    if ((args[0].equalsIgnoreCase("survival")
                            || args[0].equalsIgnoreCase("s"))
                            && args.length == 1) {
                        p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                        // The mode changes before the message, so the {GAMEMODE} placeholder
                        // receives survival in lower case.
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
                        if (pargeneral && particles) {
                            // The particle setting must equal a Particle constant name, or valueOf
                            // throws IllegalArgumentException. loc.add moves loc itself, which is
                            // harmless because the sound already used it.
                            p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
                        } else if (!pargeneral || !particles) return;
                        return;
                    } else if (args.length == 2) {
                        // Lacking the others permission skips this block and lands on the
                        // no-permission message that follows it.
                        if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SURVIVAL_OTHERS))) {
                            // Bukkit.getPlayer gives null for a name with no online match, handled
                            // just below with a refusal sound and a not-online message.
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target == null) {
                                p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
                                p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
                                return;
                            }
                            // Effects for the target use the target's location, not loc.
                            target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                            target.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
                            if (pargeneral && particles) {
                                target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
                            } else if (!pargeneral || !particles) return;
                            return;
                        } p.sendMessage(NO_PERM_CMD);
                    } else if (args.length > 2) {
                        p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
                        p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
                    }
                } else {
                    p.sendMessage(NO_PERM_CMD);
                }
            } else {
                // The disabled message repeats whatever word the player typed as args[0].
                cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
            }
        } else {
            cs.sendMessage(NEED_PLAYER);
        }
    }
    /**
     * Handles the standalone survival command, where args contains only an optional target, so the
     * counts sit one lower than in onExecute. It returns true on every path, which stops Bukkit
     * from printing the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            if (check) {
                Location loc = p.getLocation();
                if (p.hasPermission(getPermission())) {
                    // getName is the registered command name, so aliases of the command also reach
                    // this branch.
                    if (cmd.getName().equalsIgnoreCase("survival") && args.length == 0) {
                        p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
                        if (pargeneral && particles) {
                            p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
                        } else if (!pargeneral || !particles) return true;
                        return true;
                    } else if (args.length == 1) {
                        if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SURVIVAL_OTHERS))) {
                            // The target comes from args[0], since the command word is not
                            // included in args here.
                            Player target = Bukkit.getPlayer(args[0]);
                            if (target == null) {
                                p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
                                p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
                                return true;
                            }
                            target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                            target.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_OTHERSCHANGED.replace("{TARGET}", target.getDisplayName()).replace("{GAMEMODE}", target.getGameMode().toString().toLowerCase())));
                            if (pargeneral && particles) {
                                target.spawnParticle(Particle.valueOf(particle), target.getLocation().add(vec), amount);
                            } else if (!pargeneral || !particles) return true;
                            return true;
                        } p.sendMessage(NO_PERM_CMD);
                    } else if (args.length > 1) {
                        p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
                        p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
                        return true;
                    }
                } else {
                    p.sendMessage(NO_PERM_CMD);
                }
            } else {
                // The disabled message uses the registered command name rather than anything the
                // player typed.
                cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
            }
        } else {
            cs.sendMessage(NEED_PLAYER);
        } return true;
    }

}
