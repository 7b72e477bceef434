/*
 * Switches the sender, or another online player named as an argument, into spectator mode. It can
 * be reached as a subcommand through onExecute and as a standalone command through onCommand. Both
 * paths check in the same order: the sender must be a player, then the Commands.Spectator setting,
 * then the base permission, and then the argument count picks self, others (which needs a second
 * permission) or a too-many-arguments reply. A successful switch plays a level-up sound, reports
 * the new mode and, when both particle settings are on, spawns the configured particle offset from
 * the player.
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

public class SCSpectator extends SubCommand implements CommandExecutor {

    @Override
    public String getPermission() {
        return Perm.getPerm(Perm.PermType.SGM_SPECTATOR);
    }

    public static final String getUsage() {
        return Usage.getUsage("", Usage.UsageType.SG_SPECTATOR);
    }

    public static final String getDescription() {
        return Desc.getDesc(Desc.DescType.SG_SPECTATOR);
    }

    /**
     * All settings fields are read once, when the instance is constructed, so later edits to the
     * settings file are not seen by this object.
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
     * Each of getRandom's three components is overwritten, so vec ends up exactly (X, Y, Z). For
     * example, X=0, Y=1, Z=0 places the particles one block above the player.
     */
    Vector vec = Vector.getRandom().setX(X).setY(Y).setZ(Z);

    @Override
    public void onExecute(CommandSender cs, Command cmd, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            if (check) {
                Location loc = p.getLocation();
                if (p.hasPermission(getPermission())) {
                    // Here args[0] is the subcommand word itself. Switching yourself needs exactly
                    // one argument matching spectator, sp or spec, while a second argument names
                    // the target.
                    if ((args[0].equalsIgnoreCase("spectator")
                            || args[0].equalsIgnoreCase("sp")
                            || args[0].equalsIgnoreCase("spec"))
                            && args.length == 1) {
                        p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                        // The mode is set before the message is built, so getGameMode already
                        // reports spectator, lowercased, for the {GAMEMODE} placeholder.
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
                        if (pargeneral && particles) {
                            // Particle.valueOf needs the setting to match a Particle constant name
                            // exactly, case included, or it throws IllegalArgumentException.
                            // loc.add shifts loc itself, after the sound has already been played
                            // there.
                            p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
                        } else if (!pargeneral || !particles) return;
                        return;
                    } else if (args.length == 2) {
                        // Without the others permission this block is skipped and control reaches
                        // the no-permission message sent right after it.
                        if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SPECTATOR_OTHERS))) {
                            // Bukkit.getPlayer returns null when no online player matches the
                            // name, and the next check turns that into a not-online reply.
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target == null) {
                                p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
                                p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[1]));
                                return;
                            }
                            // The target's sound and particles are placed at the target's
                            // location, not the sender's.
                            target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                            target.setGameMode(GameMode.SPECTATOR);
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
                // The disabled message names the word the player typed as args[0].
                cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
            }
        } else {
            cs.sendMessage(NEED_PLAYER);
        }
    }

    /**
     * Handles the standalone spectator command, where args holds only the target, so each count is
     * one lower than in onExecute. No arguments switches the sender, one names a target, and more
     * gets the usage. Every path returns true, so Bukkit never prints the command's own usage
     * text.
     */
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            if (check) {
                Location loc = p.getLocation();
                if (p.hasPermission(getPermission())) {
                    // cmd.getName gives the registered command name, so an alias typed by the
                    // player still matches here.
                    if (cmd.getName().equalsIgnoreCase("spectator") && args.length == 0) {
                        p.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(cc(COMMAND_PREFIX + GAMEMODE_CHANGED.replace("{GAMEMODE}", p.getGameMode().toString().toLowerCase())));
                        if (pargeneral && particles) {
                            p.spawnParticle(Particle.valueOf(particle), loc.add(vec), amount);
                        } else if (!pargeneral || !particles) return true;
                        return true;
                    } else if (args.length == 1) {
                        if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM_SPECTATOR_OTHERS))) {
                            // The target is args[0] here, because the command word is not part of
                            // args on this path.
                            Player target = Bukkit.getPlayer(args[0]);
                            if (target == null) {
                                p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
                                p.sendMessage(NOT_ONLINE.replace("{TARGET}", args[0]));
                                return true;
                            }
                            target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 0.5f, 0.5f);
                            target.setGameMode(GameMode.SPECTATOR);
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
                // Unlike onExecute, the disabled message names the registered command rather than
                // the typed argument.
                cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", cmd.getName()));
            }
        } else {
            cs.sendMessage(NEED_PLAYER);
        } return true;
    }

}
