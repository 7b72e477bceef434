/*
 * Turns permission types into the node strings passed to hasPermission, for example when the main
 * command decides whether to show an unknown-subcommand notice.
 */
package me.cymevex.gamemode.MessagesAPI;

public class Perm {
	
	/**
	 * Constant names don't always match node names: SGM maps to simplegamemode.sgm, and SIGN_PLACE
	 * maps to sign.create.
	 */
	public enum PermType {
		SGM, SGM_GENERAL, SGM_SURVIVAL, SGM_SURVIVAL_OTHERS, SGM_CREATIVE, SGM_CREATIVE_OTHERS, SGM_ADVENTURE, SGM_ADVENTURE_OTHERS,
		SGM_SPECTATOR, SGM_SPECTATOR_OTHERS, SGM_INFO, SGM_OTHERS_INFO, SGM_GUI, SGM_VERSION, SGM_ABOUT, ADMIN, ADMIN_GENERAL, ADMIN_SETTINGS, 
		SGM_RELOAD, SGM_RELOAD_SETTINGS, SGM_RELOAD_MESSAGES, SGM_RELOAD_PARTICLES, SGM_RELOAD_SOUNDS, SIGN_PLACE, SIGN_BREAK, SIGN_USE
	}
	
	/**
	 * Compares against each constant in sequence, and all 26 constants have a branch; null matches
	 * nothing and returns the empty string.
	 */
	public static final String getPerm(PermType type) {
		String msg = "";
		
		if(type == PermType.SGM) { 
			msg = "simplegamemode.sgm";
		} else if(type == PermType.SGM_GENERAL) {
			msg = "simplegamemode.general";
		} else if(type == PermType.SGM_INFO) {
			msg = "simplegamemode.info";
		} else if(type == PermType.SGM_OTHERS_INFO) {
			// Each others variant extends its base node with .others, e.g. SGM_SURVIVAL_OTHERS
			// gives simplegamemode.survival.others; SGM_OTHERS_INFO follows the same form despite
			// its reversed name.
			msg = "simplegamemode.info.others";
		} else if(type == PermType.SGM_SURVIVAL) {
			msg = "simplegamemode.survival";
		} else if(type == PermType.SGM_SURVIVAL_OTHERS) {
			msg = "simplegamemode.survival.others";
		} else if(type == PermType.SGM_CREATIVE) {
			msg = "simplegamemode.creative";
		} else if(type == PermType.SGM_CREATIVE_OTHERS) {
			msg = "simplegamemode.creative.others";
		} else if(type == PermType.SGM_ADVENTURE) {
			msg = "simplegamemode.adventure";
		} else if(type == PermType.SGM_ADVENTURE_OTHERS) {
			msg = "simplegamemode.adventure.others";
		} else if(type == PermType.SGM_SPECTATOR) {
			msg = "simplegamemode.spectator";
		} else if(type == PermType.SGM_SPECTATOR_OTHERS) {
			msg = "simplegamemode.spectator.others";
		} else if(type == PermType.SGM_GUI) {
			msg = "simplegamemode.gui";
		} else if(type == PermType.SGM_VERSION) {
			// Version and about nodes sit under simplegamemode.plugin rather than directly under
			// simplegamemode.
			msg = "simplegamemode.plugin.version";
		} else if(type == PermType.SGM_ABOUT) {
			msg = "simplegamemode.plugin.about";
		} else if(type == PermType.ADMIN) {
			msg = "simplegamemode.admin";
		} else if(type == PermType.ADMIN_GENERAL) {
			msg = "simplegamemode.admin.general";
		} else if(type == PermType.ADMIN_SETTINGS) {
			msg = "simplegamemode.admin.settings";
		} else if(type == PermType.SGM_RELOAD) {
			msg = "simplegamemode.reload";
		} else if(type == PermType.SGM_RELOAD_SETTINGS) {
			msg = "simplegamemode.reload.settings";
		} else if(type == PermType.SGM_RELOAD_MESSAGES) {
			msg = "simplegamemode.reload.messages";
		} else if(type == PermType.SGM_RELOAD_PARTICLES) {
			msg = "simplegamemode.reload.particles";
		} else if(type == PermType.SGM_RELOAD_SOUNDS) {
			msg = "simplegamemode.reload.sounds";
		}  else if(type == PermType.SIGN_PLACE) {
			// The node for placing a sign uses create, not place.
			msg = "simplegamemode.sign.create";
		}  else if(type == PermType.SIGN_BREAK) {
			msg = "simplegamemode.sign.break";
		}  else if(type == PermType.SIGN_USE) {
			msg = "simplegamemode.sign.use";
		}
		
		return msg;
	}
	
}
