/*
 * Handles the admin subcommand, which either shows an admin help page or turns the enabled flag of
 * one of nine commands on or off in the settings. When the object is built, it caches the plugin
 * instance, its settings configuration and the current value of each command flag. onExecute first
 * requires a player sender, the admin command to be enabled and the admin permission. The bare
 * form and the general/help/? forms go to adminHelp, under the general admin permission. Every
 * other form goes to the settings branch, under the settings permission, which matches args[1]
 * against "settings.<type>.enable" or "settings.<type>.disable" and hands the change to endis.
 * endis writes the value, saves, and asks for a reload; it does not update the cached flags, so
 * checks made later in the same instance still compare against the values read when it was built.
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

public class SCAdmin extends SubCommand { 

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.ADMIN);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.ADMIN);
	}
	
	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.ADMIN);
	}

	boolean check = FilesManager.settingsBoolean("Commands.Admin");
	
	/**
	 * The plugin instance and its settings configuration are fetched once and passed to endis on
	 * every toggle.
	 */
	SimpleGameMode sggi = SimpleGameMode.getInstance();
	FileConfiguration sgs = sggi.getSettings();
	

	/**
	 * Configuration keys, one per command, in the same order as the flags below them; each key is
	 * what endis writes to.
	 */
	String gn = "Commands.General",
		   in = "Commands.Info",
		   gui = "Commands.GUI",
		   sr = "Commands.Survival",
		   cr = "Commands.Creative",
		   ad = "Commands.Adventure",
		   sp = "Commands.Spectator",
		   vr = "Commands.Verison",
		   ab = "Commands.About";
	
	/**
	 * Each flag holds the value at its matching key when the object is built, and is used only to
	 * choose between the "already" reply and a write.
	 */
	boolean sgc = FilesManager.settingsBoolean(gn),
			sgi = FilesManager.settingsBoolean(in),
			sggui = FilesManager.settingsBoolean(gui),
			sgsu = FilesManager.settingsBoolean(sr),
			sgcr = FilesManager.settingsBoolean(cr),
			sgad = FilesManager.settingsBoolean(ad),
			sgsp = FilesManager.settingsBoolean(sp),
			sgvr = FilesManager.settingsBoolean(vr),
			sgab = FilesManager.settingsBoolean(ab);

	
	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
	
		if (cs instanceof Player) {
			
			Player p = (Player) cs;

			Location loc = p.getLocation();
	
			if (check) {
				
				if (p.hasPermission(getPermission())) {
					
					// The bare admin form and "admin general", "admin help" or "admin ?" show the
					// help. Any other form goes to the settings branch, which reads args[1].
					if (args[0].equalsIgnoreCase("admin") && args.length == 1) {
						if (p.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_GENERAL))) {
							adminHelp(p);
						}
						else {
							p.sendMessage(NO_PERM_CMD);
						}
					}
					else if (args.length > 1 && (args[1].equalsIgnoreCase("general") || args[1].equalsIgnoreCase("help") || args[1].equals("?"))) {
						
						if (p.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_GENERAL))) {
							adminHelp(p);
						}
						else {
							p.sendMessage(NO_PERM_CMD);
						}
						return;
					}
					else {
						// Each option below requires exactly two arguments, so a known option with
						// extra words after it matches none of them and reaches the too-many
						// branch at the end.
						if (p.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_SETTINGS))) {
							
							// Disabling a flag that is already off only sends the "already" reply;
							// for example, "admin settings.general.disable" with sgc true calls
							// endis with endis=false and name=true, which writes false to
							// "Commands.General".
							if (args[1].equalsIgnoreCase("settings.general.disable") && args.length == 2) {
								if (!sgc) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgc) {
									endis(sgs, sggi, false, sgc, gn, args[1], p);
									return;
								}
							} 
							else if (args[1].equalsIgnoreCase("settings.general.enable") && args.length == 2) {
								if (sgc) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgc) {
									endis(sgs, sggi, true, sgc, gn, args[1], p);
									return;
								}
							}
							else if (args[1].equalsIgnoreCase("settings.info.disable") && args.length == 2) {
								if (!sgi) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgi) {
									endis(sgs, sggi, false, sgi, in, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.info.enable") && args.length == 2) {
								if (sgi) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgi) {
									endis(sgs, sggi, true, sgi, in, args[1], p);
									return;
								}
							}
							else if (args[1].equalsIgnoreCase("settings.gui.disable") && args.length == 2) {
								if (!sggui) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sggui) {
									endis(sgs, sggi, false, sggui, gui, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.gui.enable") && args.length == 2) {
								if (sggui) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sggui) {
									endis(sgs, sggi, true, sggui, gui, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.survival.disable") && args.length == 2) {
								if (!sgsu) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgsu) {
									endis(sgs, sggi, false, sgsu, sr, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.survival.enable") && args.length == 2) {
								if (sgsu) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgsu) {
									endis(sgs, sggi, true, sgsu, sr, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.creative.disable") && args.length == 2) {
								if (!sgcr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgcr) {
									endis(sgs, sggi, false, sgcr, cr, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.creative.enable") && args.length == 2) {
								if (sgcr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgcr) {
									endis(sgs, sggi, true, sgcr, cr, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.adventure.disable") && args.length == 2) {
								if (!sgad) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgad) {
									endis(sgs, sggi, false, sgad, ad, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.adventure.enable") && args.length == 2) {
								if (sgad) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgad) {
									endis(sgs, sggi, true, sgad, ad, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.spectator.disable") && args.length == 2) {
								if (!sgsp) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgsp) {
									endis(sgs, sggi, false, sgsp, sp, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.spectator.enable") && args.length == 2) {
								if (sgsp) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgsp) {
									endis(sgs, sggi, true, sgsp, sp, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.version.disable") && args.length == 2) {
								if (!sgvr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgvr) {
									endis(sgs, sggi, false, sgvr, vr, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.version.enable") && args.length == 2) {
								if (sgvr) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgvr) {
									endis(sgs, sggi, true, sgvr, vr, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.about.disable") && args.length == 2) {
								if (!sgab) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + DISABLED);
								}
								else if (sgab) {
									endis(sgs, sggi, false, sgab, ab, args[1], p);
									return;
								}
							}
							
							else if (args[1].equalsIgnoreCase("settings.about.enable") && args.length == 2) {
								if (sgab) {
									p.sendMessage(ALREADY_ENABLE_DISABLE + ENABLED);
								}
								else if (!sgab) {
									endis(sgs, sggi, true, sgab, ab, args[1], p);
									return;
								}
							}
							else if (args.length > 2) {
								 
								p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
								p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
								return ;
							}
						}
						else {
							p.sendMessage(NO_PERM_CMD);
						}
					}
					
				}
				else {
					p.sendMessage(NO_PERM_CMD);
				}
			}
			else {
				// The disabled reply names the word the sender typed as the subcommand.
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		}
		else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	
	/**
	 * Static, so it needs no instance, and it checks the general admin permission itself, so
	 * callers that have already checked it lose nothing and other callers stay gated. After a
	 * header and the admin usage, it prints the nine toggle usage lines in the same order as the
	 * keys above, then the reload command with its description.
	 */
	public static final void adminHelp(Player player) {
		if (player.hasPermission(Perm.getPerm(Perm.PermType.ADMIN_GENERAL))) {
			// Separator placed between a usage text and its description.
			String d = " &c- &7";
			player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 0.5f, 0.5f);
			player.sendMessage("");
			player.sendMessage(cc("&4Oo&c&m------&r " + PREFIX + " &7Admin &c&m------&4oO"));
			player.sendMessage("");
			player.sendMessage(cc(getUsage() + d + Desc.getDesc(Desc.DescType.SG_GENERAL)));
			player.sendMessage("");
			
			player.sendMessage(cc("&8&l[&bCommands&8&l]"));
			player.sendMessage(cc(INFORMATION_PREFIX + "&b(&8[&7type&8]&b) " + d + "&8[&7enable&8] &6or &8[&7disable&8]"));
			player.sendMessage("");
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
			
			player.sendMessage(cc("&8&l[&bReload&8&l]"));
			player.sendMessage(cc(Usage.getUsage("", Usage.UsageType.SG_RELOAD_SETTINGS) + d
					+ Desc.getDesc(Desc.DescType.SG_RELOAD_SETTINGS)));
			player.sendMessage("");
		}
		else {
			player.sendMessage(NO_PERM_CMD);
		}
	
	}
	  
	/**
	 * endis is the state to write, name is the caller's current flag value, location is the
	 * configuration key, and cmd is the option as typed, used for the message. Because name is a
	 * primitive copy, assigning to it changes no field. FileConfiguration.set changes the loaded
	 * configuration, and saveSettings is called after each write.
	 */
	private final static  void endis(FileConfiguration sgs, SimpleGameMode sggi, boolean endis, boolean name , String location, String cmd,Player p) {
		
		if (endis) {
			name = endis;
			sgs.set(location, endis);
			// The message is built from the typed option: "settings.general.enable" loses
			// ".enable", becomes "settings general" and then "Settings general", followed by the
			// enabled text.
			p.sendMessage(INFORMATION_PREFIX +  cmd.replace(".enable", "").replace(".", " ").replace("settings", "Settings") + ENABLED);
			p.sendMessage(PLEASE_RELOAD);
			sggi.saveSettings();
			
		}
		else if (!endis) {
			// Callers only take this branch when name is true, so name == endis compares true with
			// false and writes false.
			sgs.set(location, name == endis);
			// Built the same way as the enable message: "settings.info.disable" becomes "Settings
			// info", followed by the disabled text.
			p.sendMessage(INFORMATION_PREFIX + cmd.replace(".disable", "").replace(".", " ").replace("settings", "Settings") + DISABLED);
			p.sendMessage(PLEASE_RELOAD);
			sggi.saveSettings();
			
		}
	
	}

	
	
}
