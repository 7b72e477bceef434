/*
 * Maps each description type to a short colour-coded help text, translated through ChatUtils.cc,
 * for listing subcommands.
 */
package me.cymevex.gamemode.MessagesAPI;

import me.cymevex.gamemode.Utils.ChatUtils;

public class Desc {
	
	/**
	 * The order of the constants has no effect, since getDesc compares identity rather than
	 * ordinal.
	 */
	public enum DescType {
		SG_GENERAL, SG_SURVIVAL, SG_CREATIVE, SG_ADVENTURE, SG_SPECTATOR, SG_INFO, SG_GUI, SG_VERSION, SG_ABOUT, SG_RELOAD,
		SG_RELOAD_ALL, SG_RELOAD_SETTINGS, SG_RELOAD_MESSAGES, SG_RELOAD_PARTICLES, SG_RELOAD_SOUNDS, ADMIN
	}
	
	/**
	 * Tests the type against each constant in turn and returns the first match; all 16 constants
	 * have a branch, and null passes every test and yields the empty string.
	 */
	public static final String getDesc(DescType type) {
		String msg = "";
		
		if(type == DescType.SG_GENERAL) {
			msg = ChatUtils.cc("&7Opens this page!");
		} else if(type == DescType.SG_SURVIVAL) {
			msg = ChatUtils.cc("&7Change to Survival.");
		} else if(type == DescType.SG_CREATIVE) {
			msg = ChatUtils.cc("&7Change to Creative.");
		} else if(type == DescType.SG_ADVENTURE) {
			msg = ChatUtils.cc("&7Change to Adventure.");
		} else if(type == DescType.SG_SPECTATOR) {
			msg = ChatUtils.cc("&7Change to Spectator.");
		} else if(type == DescType.SG_INFO) {
			msg = ChatUtils.cc("&7Check Players GameMode.");
		} else if(type == DescType.SG_GUI) {
			msg = ChatUtils.cc("&7Opens GameMode GUI.");
		} else if(type == DescType.SG_RELOAD) {
			msg = ChatUtils.cc("&7Main command.");
		} else if(type == DescType.SG_RELOAD_ALL) {
			msg = ChatUtils.cc("&7Recreates all the Files!");
		} else if(type == DescType.SG_RELOAD_SETTINGS) {
			// Each recreate text names its file in brackets, underlined and italic, with &r
			// resetting formatting before the closing bracket's colour.
			msg = ChatUtils.cc("&7Recreates &8[&7&n&oSettings.yml&r&8]");
		} else if(type == DescType.SG_RELOAD_MESSAGES) {
			msg = ChatUtils.cc("&7Recreates &8[&7&n&oMessages.yml&r&8]");
		} else if(type == DescType.SG_RELOAD_PARTICLES) {
			msg = ChatUtils.cc("&7Recreates &8[&7&n&oParticles.yml&r&8]");
		} else if(type == DescType.SG_RELOAD_SOUNDS) {
			msg = ChatUtils.cc("&7Recreates &8[&7&n&oSounds.yml&r&8]");
		} else if(type == DescType.SG_VERSION) {
			msg = ChatUtils.cc("&7Checks the Plugin Version.");
		} else if(type == DescType.SG_ABOUT) {
			msg = ChatUtils.cc("&7Information About the Plugin.");
		} else if(type == DescType.ADMIN) {
			msg = ChatUtils.cc("&7Admin Configuation.");
		}
		
		return msg;
	}
}
