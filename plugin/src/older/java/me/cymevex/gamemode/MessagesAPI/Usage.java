/*
 * Builds one-line usage strings for the sgm command and its admin settings paths. getUsage
 * prepends a caller-supplied prefix to a fixed color-translated template chosen by the UsageType.
 * Each of the 20 constants has its own template.
 */
package me.cymevex.gamemode.MessagesAPI;

import me.cymevex.gamemode.Utils.ChatUtils;

public class Usage {

    public static enum UsageType {
        SG_GENERAL,
        SG_SURVIVAL,
        SG_CREATIVE,
        SG_ADVENTURE,
        SG_SPECTATOR,
        SG_INFO,
        SG_GUI,
        SG_VERSION,
        SG_ABOUT,
        
        SG_RELOAD_SETTINGS,
        
        /**
         * Each ADMIN_ constant after ADMIN yields a settings.<section>.[type] path under /sgm
         * admin; ADMIN_GUI, for example, points at settings.gui.
         */
        ADMIN, ADMIN_GN, ADMIN_IN, ADMIN_GUI, ADMIN_SR, ADMIN_CR, ADMIN_AD, ADMIN_SP, ADMIN_VR, ADMIN_AB;
    }

    /**
     * argument is joined outside cc, so any & codes in it stay untranslated unless the caller
     * converts them. A null argument shows as the text null.
     */
    public static final String getUsage(String argument, UsageType type) {
        // For a null type no branch runs, and this empty string is returned with argument dropped.
        String msg = "";
        if (type == UsageType.SG_GENERAL) {
            // Alternatives inside brackets are split by a &3 slash, so general, help and ? appear
            // as separate choices. Player targets are drawn with &5 angle brackets.
            msg = argument + ChatUtils.cc("&6/sgm &8[&7general&3/&7help&3/&7?&8]");

        } else if (type == UsageType.SG_SURVIVAL) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7survival&3/&7s&8] [&5<&7player&5>&8]");

        } else if (type == UsageType.SG_CREATIVE) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7creative&3/&7c&8] [&5<&7player&5>&8]");

        } else if (type == UsageType.SG_ADVENTURE) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7adventure&3/&7a&8] [&5<&7player&5>&8]");

        } else if (type == UsageType.SG_SPECTATOR) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7spectator&3/&7spec&3/&7sp&8] [&5<&7player&5>&8]");

        } else if (type == UsageType.SG_INFO) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7info&8] [&5<&7player&5>&8]");

        } else if (type == UsageType.SG_GUI) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7gui&3/&7g&8]");

        } else if (type == UsageType.SG_RELOAD_SETTINGS) {
            // The reload entry shows the word recreate followed by a settings target, not the word
            // reload.
            msg = argument + ChatUtils.cc("&6/sgm &8[&7recreate&8] [&5<&7settings&5>&8]");

        } else if (type == UsageType.SG_VERSION) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7version&8]");

        } else if (type == UsageType.SG_ABOUT) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7about&8]");

        } else if (type == UsageType.ADMIN) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] [&7general&3/&7help&3/&7?&8]");

        } else if (type == UsageType.ADMIN_GN) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.general.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_IN) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.info.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_GUI) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.gui.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_SR) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.survival.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_CR) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.creative.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_AD) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.adventure.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_SP) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.spectator.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_VR) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.version.&8[&7type&8]");

        } else if (type == UsageType.ADMIN_AB) {
            msg = argument + ChatUtils.cc("&6/sgm &8[&7admin&8] &7settings.about.&8[&7type&8]");
        }
        return msg;
    }
}
