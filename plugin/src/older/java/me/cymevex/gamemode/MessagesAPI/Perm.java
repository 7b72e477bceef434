/*
 * Maps each permission kind to the node string that the listeners and the command handler pass to
 * hasPermission. All 22 PermType constants have a branch, so only a null type yields the empty
 * string.
 */
package me.cymevex.gamemode.MessagesAPI;

public class Perm {

    /**
     * Each mode has a plain node and an _OTHERS node whose path adds .others: SGM_SURVIVAL is
     * simplegamemode.survival and SGM_SURVIVAL_OTHERS is simplegamemode.survival.others. Names and
     * nodes do not always line up. SIGN_PLACE maps to simplegamemode.sign.create, and SGM_VERSION
     * and SGM_ABOUT sit under simplegamemode.plugin.
     */
    public static enum PermType {
        SGM, SGM_GENERAL, SGM_SURVIVAL, SGM_SURVIVAL_OTHERS, SGM_CREATIVE, SGM_CREATIVE_OTHERS, SGM_ADVENTURE, SGM_ADVENTURE_OTHERS, SGM_SPECTATOR, SGM_SPECTATOR_OTHERS, SGM_INFO, SGM_OTHERS_INFO, SGM_GUI, SGM_VERSION, SGM_ABOUT,

        ADMIN, ADMIN_GENERAL, ADMIN_SETTINGS,

        SGM_RELOAD_SETTINGS,

        SIGN_PLACE, SIGN_BREAK, SIGN_USE;
    }

    public static final String getPerm(PermType type) {
        // Branch order does not matter because constants are compared by identity. A new constant
        // without a branch would return this empty string.
        String msg = "";

        if (type == PermType.SGM) {
            msg = "simplegamemode.sgm";
        } else if (type == PermType.SGM_GENERAL) {
            msg = "simplegamemode.general";
        } else if (type == PermType.SGM_INFO) {
            msg = "simplegamemode.info";
        } else if (type == PermType.SGM_OTHERS_INFO) {
            // SGM_OTHERS_INFO puts OTHERS before INFO, unlike the mode pairs, yet its node still
            // ends in .others.
            msg = "simplegamemode.info.others";

        } else if (type == PermType.SGM_SURVIVAL) {
            msg = "simplegamemode.survival";
        } else if (type == PermType.SGM_SURVIVAL_OTHERS) {
            msg = "simplegamemode.survival.others";

        } else if (type == PermType.SGM_CREATIVE) {
            msg = "simplegamemode.creative";
        } else if (type == PermType.SGM_CREATIVE_OTHERS) {
            msg = "simplegamemode.creative.others";

        } else if (type == PermType.SGM_ADVENTURE) {
            msg = "simplegamemode.adventure";
        } else if (type == PermType.SGM_ADVENTURE_OTHERS) {
            msg = "simplegamemode.adventure.others";

        } else if (type == PermType.SGM_SPECTATOR) {
            msg = "simplegamemode.spectator";
        } else if (type == PermType.SGM_SPECTATOR_OTHERS) {
            msg = "simplegamemode.spectator.others";

        } else if (type == PermType.SGM_GUI) {
            msg = "simplegamemode.gui";
        } else if (type == PermType.SGM_VERSION) {
        	msg = "simplegamemode.plugin.version";
        } else if (type == PermType.SGM_ABOUT) {
        	msg = "simplegamemode.plugin.about";
        } else if (type == PermType.ADMIN) {
        	msg = "simplegamemode.admin";
        } else if (type == PermType.ADMIN_GENERAL) {
        	msg = "simplegamemode.admin.general";
        } else if (type == PermType.ADMIN_SETTINGS) {
            msg = "simplegamemode.admin.settings";
        } else if (type == PermType.SGM_RELOAD_SETTINGS) {
            msg = "simplegamemode.reload.settings";
        } else if (type == PermType.SIGN_PLACE) {
        	msg = "simplegamemode.sign.create";
        } else if (type == PermType.SIGN_BREAK) {
        	msg = "simplegamemode.sign.break";
        } else if (type == PermType.SIGN_USE) {
        	msg = "simplegamemode.sign.use";
        }
        return msg;
    }
}
