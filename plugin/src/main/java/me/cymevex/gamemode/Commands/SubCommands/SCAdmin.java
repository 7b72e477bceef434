/*
 * Handles the admin subcommand for players: it shows an admin help screen or switches one of nine
 * command settings on or off. Every settings key, flag and sound option is read into fields when
 * the object is built. onExecute compares the requested state with those cached flags before
 * handing the write to endis. endis writes the value into the settings configuration held by the
 * SimpleGameMode instance, tells the player, sends PLEASE_RELOAD and saves the settings. Nothing
 * runs unless the sender is a player, Commands.Admin is enabled and the player holds the admin
 * permission.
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
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The static getUsage is reused in two places: as the tail of the too-many-arguments message and
 * as the first command line of the help screen.
 */
public class SCAdmin extends SubCommand {

	@Override
	public String getPermission() {
		// This base permission is checked first in onExecute; the help and settings branches each
		// need a further ADMIN_GENERAL or ADMIN_SETTINGS permission.
		return Perm.getPerm(Perm.PermType.ADMIN);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.ADMIN);
	}
	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.ADMIN);
	}
	
	/**
	 * Read once when this object is created; when false, every call ends with the command-disabled
	 * message naming args[0].
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Admin");
	
	SimpleGameMode sggi = SimpleGameMode.getInstance();
	/**
	 * endis writes into this configuration, and sggi.saveSettings persists it.
	 */
	FileConfiguration sgs = sggi.getSettings();
	
	/**
	 * Config path of each toggleable command; the same path is passed to endis as the key to
	 * overwrite.
	 */
	String gn = "Commands.General";
	String in = "Commands.Info";
	String gui = "Commands.GUI";
	String sr = "Commands.Survival";
	String cr = "Commands.Creative";
	String ad = "Commands.Adventure";
	String sp = "Commands.Spectator";
	String vr = "Commands.Version";
	String ab = "Commands.About";
	
	/**
	 * Snapshots taken at construction. endis changes only the configuration, not these fields, so
	 * the "already enabled/disabled" checks keep using the values read when this object was built.
	 */
	boolean sgc = FilesManager.settingsBoolean(gn);
	boolean sgi = FilesManager.settingsBoolean(in);
	boolean sggui = FilesManager.settingsBoolean(gui);
	boolean sgsu = FilesManager.settingsBoolean(sr);
	boolean sgcr = FilesManager.settingsBoolean(cr);
	boolean sgad = FilesManager.settingsBoolean(ad);
	boolean sgsp = FilesManager.settingsBoolean(sp);
	boolean sgvr = FilesManager.settingsBoolean(vr);
	boolean sgab = FilesManager.settingsBoolean(ab);
	
	String sgen = "Sounds.General";
	/**
	 * sougeneral is the master switch for general sounds and souarg the switch for the
	 * too-many-arguments sound; volume and pitch come from settingsInteger and are widened to
	 * float.
	 */
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
	
	String sos = "Sounds.Admin";
	/**
	 * sous is the master switch for admin sounds and sousp the switch for the sound played when
	 * the help screen opens.
	 */
	boolean sous = FilesManager.settingsBoolean(sos + ".Use");
	boolean sousp = FilesManager.settingsBoolean(sos + ".ExecuteCommand.Use");
	String soundsp = FilesManager.settingsString(sos + ".ExecuteCommand.Sound");
	float volumesp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Volume");
	float pitchsp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Pitch");
	
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		// Checks run in this order: player sender, command enabled, base permission; each failing
		// step sends its own message and stops.
		if(cs instanceof Player) {
			Player p = (Player) cs;
			Location loc = p.getLocation();
			if(check) {
				if(p.hasPermission(getPermission())) {
					// args[0] is read before the length test, so args must hold at least one
					// element.
					if(args[0].equalsIgnoreCase("admin") && args.length == 1) {		
						if(p.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_GENERAL))) {
							adminHelp(p);
						} else {
							p.sendMessage(NO_PERM_CMD);
						}
					} else if(args[1].equalsIgnoreCase("general") || args[1].equalsIgnoreCase("help") || args[1].equals("?")) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_GENERAL))) {
							adminHelp(p);
						} else {
							p.sendMessage(NO_PERM_CMD);
						}
					} else if(args.length == 2) {
						if(p.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_SETTINGS))) {
							if(args[1].equalsIgnoreCase("settings.general.disable") && args.length == 2) {
								// Every toggle follows this pattern: if the cached flag already
								// equals the requested state, reply with ALREADY_ENABLE_DISABLE
								// plus that state, otherwise call endis. Example: sgc true and
								// "settings.general.disable" leads to endis(sgs, sggi, false,
								// true, "Commands.General", args[1], p).
								if(!sgc) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgc) {
									endis(sgs, sggi, false, sgc, gn, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.general.enable") && args.length == 2) {
								if(sgc) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgc) {
									endis(sgs, sggi, true, sgc, gn, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.info.disable") && args.length == 2) {
								if(!sgi) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgi) {
									endis(sgs, sggi, false, sgi, in, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.info.enable") && args.length == 2) {
								if(sgi) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgi) {
									endis(sgs, sggi, true, sgi, in, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.gui.disable") && args.length == 2) {
								if(!sggui) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sggui) {
									endis(sgs, sggi, false, sggui, gui, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.gui.enable") && args.length == 2) {
								if(sggui) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sggui) {
									endis(sgs, sggi, true, sggui, gui, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.survival.disable") && args.length == 2) {
								if(!sgsu) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgsu) {
									endis(sgs, sggi, false, sgsu, sr, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.survival.enable") && args.length == 2) {
								if(sgsu) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgsu) {
									endis(sgs, sggi, true, sgsu, sr, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.creative.disable") && args.length == 2) {
								if(!sgcr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgcr) {
									endis(sgs, sggi, false, sgcr, cr, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.creative.enable") && args.length == 2) {
								if(sgcr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgcr) {
									endis(sgs, sggi, true, sgcr, cr, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.adventure.disable") && args.length == 2) {
								if(!sgad) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgad) {
									endis(sgs, sggi, false, sgad, ad, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.adventure.enable") && args.length == 2) {
								if(sgad) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgad) {
									endis(sgs, sggi, true, sgad, ad, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.spectator.disable") && args.length == 2) {
								if(!sgsp) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgsp) {
									endis(sgs, sggi, false, sgsp, sp, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.spectator.enable") && args.length == 2) {
								if(sgsp) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgsp) {
									endis(sgs, sggi, true, sgsp, sp, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.version.disable") && args.length == 2) {
								if(!sgvr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgvr) {
									endis(sgs, sggi, false, sgvr, vr, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.version.enable") && args.length == 2) {
								if(sgvr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgvr) {
									endis(sgs, sggi, true, sgvr, vr, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.about.disable") && args.length == 2) {
								if(!sgab) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								} else if(sgab) {
									endis(sgs, sggi, false, sgab, ab, args[1], p);
								}
							} else if(args[1].equalsIgnoreCase("settings.about.enable") && args.length == 2) {
								if(sgab) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								} else if(!sgab) {
									endis(sgs, sggi, true, sgab, ab, args[1], p);
								}
							}
						} else {
							p.sendMessage(NO_PERM_CMD);
						}
					} else if(args.length > 2) {
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if(sougeneral) {
							if(souarg) {
								p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
							} else if(!souarg) {
								
							}
						}
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				// The {COMMAND} placeholder is filled with the label the player typed.
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	/**
	 * Repeats the ADMIN_GENERAL check made by onExecute, so any caller lacking it gets
	 * NO_PERM_CMD.
	 */
	public final void adminHelp(Player player) {
		if(player.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_GENERAL))) {
			// Separator between a usage and its description; cc translates the & colour codes.
			String d = " &c- &7";
			// The sound plays before the text, and only when both sous and sousp are set.
			if(sous) {
				if(sousp) {
					player.playSound(player.getLocation(), Sound.valueOf(soundsp), volumesp, pitchsp);
				} else if(!sousp) {
					
				}
			}
			player.sendMessage("");
			player.sendMessage(cc("&4Oo&c&m------&r " + PREFIX + " &7Admin &c&m------&4oO"));
			player.sendMessage("");
			player.sendMessage(cc(getUsage() + d + Desc.getDesc(Desc.DescType.SG_GENERAL)));
			player.sendMessage("");
			player.sendMessage(cc("&8&l[&bCommands&8&l]"));
			player.sendMessage(cc(INFORMATION_PREFIX + "&b(&8[&7type&8]&b) " + d + "&8[&7enable&8] &6or &8[&7disable&8]"));
			player.sendMessage("");
			// One usage line for each of the nine toggles, in the same order as the path fields.
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_GN)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_IN)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_GUI)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_SR)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_CR)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_AD)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_SP)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_VR)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.ADMIN_AB)));
			player.sendMessage("");
			// These lines only list reload usages and descriptions; nothing is reloaded here.
			player.sendMessage(cc("&8&l[&bRecreate&8&l] &b(&7For &4EMERGENCY &7Use ONLY!!&b)"));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.SG_RELOAD_ALL) + d + Desc.getDesc(Desc.DescType.SG_RELOAD_ALL)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.SG_RELOAD_SETTINGS) + d + Desc.getDesc(Desc.DescType.SG_RELOAD_SETTINGS)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.SG_RELOAD_MESSAGES) + d + Desc.getDesc(Desc.DescType.SG_RELOAD_MESSAGES)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.SG_RELOAD_PARTICLES) + d + Desc.getDesc(Desc.DescType.SG_RELOAD_PARTICLES)));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.SG_RELOAD_SOUNDS) + d + Desc.getDesc(Desc.DescType.SG_RELOAD_SOUNDS)));
			player.sendMessage("");
		} else {
			player.sendMessage(NO_PERM_CMD);
		}
	}
	
	// Stores the new on/off state of a command in the settings, reports it and asks for a reload.
	private static final void endis(FileConfiguration sgs, SimpleGameMode sggi, boolean endis, boolean name, String location, String cmd, Player p) {
		// Enable branch: writes true under location. Assigning name changes only the local
		// parameter, not any cached field.
		if(endis) {
			name = endis;
			sgs.set(location, endis);
			// Example: "settings.gui.enable" becomes "settings.gui", then "settings gui", then
			// "Settings gui", and ENABLED is appended. These replacements are case-sensitive,
			// while onExecute matched the argument case-insensitively, so mixed-case input is
			// shown as typed.
			p.sendMessage(INFORMATION_PREFIX + cmd.replace(".enable", "").replace(".", " ").replace("settings", "Settings") + ENABLED);
			p.sendMessage(PLEASE_RELOAD);
			// saveSettings comes after set so the updated value is written out with the rest of
			// the settings.
			sggi.saveSettings();
		} else if(!endis) {
			// Callers reach this branch only when the cached flag is true, so name == endis is
			// true == false and false is written. Example: "settings.gui.disable" shows "Settings
			// gui" followed by DISABLED.
			sgs.set(location, name == endis);
			p.sendMessage(INFORMATION_PREFIX + cmd.replace(".disable", "").replace(".", " ").replace("settings", "Settings") + DISABLED);
			p.sendMessage(PLEASE_RELOAD);
			sggi.saveSettings();
		}
	}

}
