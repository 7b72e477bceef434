/*
 * Builds colour-coded usage lines for each subcommand, putting the caller's argument unchanged in
 * front of the translated syntax text. Alternative aliases are separated by slashes inside
 * brackets, and optional targets sit in angle brackets.
 */
package me.cymevex.gamemode.MessagesAPI;

import me.cymevex.gamemode.Utils.ChatUtils;

public class Usage {
	
	/**
	 * All 25 constants have a branch in getUsage; the ADMIN_ entries describe setting paths under
	 * the admin subcommand rather than gamemode switches.
	 */
	public enum UsageType {
		SG_GENERAL, SG_SURVIVAL, SG_CREATIVE, SG_ADVENTURE, SG_SPECTATOR, SG_INFO, SG_GUI, SG_VERSION, SG_ABOUT, SG_RELOAD,
		SG_RELOAD_ALL, SG_RELOAD_SETTINGS, SG_RELOAD_MESSAGES, SG_RELOAD_PARTICLES, SG_RELOAD_SOUNDS, ADMIN, ADMIN_GN, ADMIN_IN,
		ADMIN_GUI, ADMIN_SR, ADMIN_CR, ADMIN_AD, ADMIN_SP, ADMIN_VR, ADMIN_AB
	}
	
	/**
	 * The argument is not passed through ChatUtils.cc, so any & codes in it stay raw; a null
	 * argument becomes the text null, while a null type matches no branch and returns the empty
	 * string.
	 */
	public static final String getUsage(String argument, UsageType type) {
		String msg = "";
		
		if(type == UsageType.SG_GENERAL) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7general&3/&7help&3/&7?&8]");
		} else if(type == UsageType.SG_SURVIVAL) {
			// Each gamemode line lists a word, a letter and a number alias, e.g. survival, s and
			// 0, followed by an optional target player.
			msg = argument + ChatUtils.cc("&6/sgm &8[&7survival&3/&7s&3/&70&8] [&5<&7player&5>&8]");
		} else if(type == UsageType.SG_CREATIVE) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7creative&3/&7c&3/&71&8] [&5<&7player&5>&8]");
		} else if(type == UsageType.SG_ADVENTURE) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7adventure&3/&7a&3/&72&8] [&5<&7player&5>&8]");
		} else if(type == UsageType.SG_SPECTATOR) {
			// Spectator has two short aliases, spec and sp, besides the number 3.
			msg = argument + ChatUtils.cc("&6/sgm &8[&7spectator&3/&7spec&3/&7sp&3/&73&8] [&5<&7player&5>&8]");
		} else if(type == UsageType.SG_INFO) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7info&8] [&5<&7player&5>&8]");
		} else if(type == UsageType.SG_GUI) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7gui&3/&7g&8]");
		} else if(type == UsageType.SG_RELOAD) {
			// The generic recreate line uses a type placeholder, and the lines after it spell out
			// each accepted value in yellow.
			msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&5<&7type&5>&8]");
		} else if(type == UsageType.SG_RELOAD_ALL) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&eall&8]");
		} else if(type == UsageType.SG_RELOAD_SETTINGS) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&esettings&8]");
		} else if(type == UsageType.SG_RELOAD_MESSAGES) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&emessages&8]");
		} else if(type == UsageType.SG_RELOAD_PARTICLES) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&eparticles&8]");
		} else if(type == UsageType.SG_RELOAD_SOUNDS) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&esounds&8]");
		} else if(type == UsageType.SG_VERSION) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7version&8]");
		} else if(type == UsageType.SG_ABOUT) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7about&8]");
		} else if(type == UsageType.ADMIN) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] [&7general&3/&7help&3/&7?&8]");
		} else if(type == UsageType.ADMIN_GN) {
			// The admin lines show a settings path with a type placeholder for the final key, e.g.
			// settings.general.[type].
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.general.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_IN) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.info.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_GUI) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.gui.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_SR) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.survival.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_CR) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.creative.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_AD) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.adventure.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_SP) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.spectator.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_VR) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.version.&8[&7type&8]");
		} else if(type == UsageType.ADMIN_AB) {
			msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.about.&8[&7type&8]");
		}
		
		return msg;
	}
	
}
