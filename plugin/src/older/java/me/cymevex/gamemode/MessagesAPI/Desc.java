/*
 * Maps each description kind to its color-translated help text. Every DescType constant has a
 * branch, and the text is rebuilt on each call.
 */
package me.cymevex.gamemode.MessagesAPI;

import me.cymevex.gamemode.Utils.ChatUtils;

public class Desc {

    public static enum DescType {
        SG_GENERAL,
        SG_SURVIVAL,
        SG_CREATIVE,
        SG_ADVENTURE,
        SG_SPECTATOR,
        SG_INFO,
        SG_GUI,
        SG_VERSION,
        SG_ABOUT,
        
        SG_RELOAD_SETTINGS, ADMIN;
    }

    public static final String getDesc(DescType type) {
        // This stays empty only for a null type: comparing null with == against each constant
        // never throws, and no branch matches.
        String msg = "";
        if (type == DescType.SG_GENERAL) {
            msg = ChatUtils.cc("&7Opens this page!");
        } else if (type == DescType.SG_SURVIVAL) {
            msg = ChatUtils.cc("&7Change to Survival.");
        } else if (type == DescType.SG_CREATIVE) {
            msg = ChatUtils.cc("&7Change to Creative.");
        } else if (type == DescType.SG_ADVENTURE) {
            msg = ChatUtils.cc("&7Change to Adventure.");
        } else if (type == DescType.SG_SPECTATOR) {
            msg = ChatUtils.cc("&7Change to Spectator.");
        } else if (type == DescType.SG_INFO) {
            msg = ChatUtils.cc("&7Check Players GameMode.");
        } else if (type == DescType.SG_GUI) {
            msg = ChatUtils.cc("&7Opens GameMode GUI.");
        } else if (type == DescType.SG_RELOAD_SETTINGS) {
            // The settings file name is shown underlined and italic, and &r resets both before the
            // closing bracket.
            msg = ChatUtils.cc("&7Reloads &8[&7&n&oSettings.yml&r&8]");
        } else if (type == DescType.SG_VERSION) {
            msg = ChatUtils.cc("&7Checks the Plugin Version.");
        } else if (type == DescType.SG_ABOUT) {
            msg = ChatUtils.cc("&7Information About the Plugin.");
        } else if (type == DescType.ADMIN) {
            msg = ChatUtils.cc("&7Admin Configuation.");
        }
        return msg;
    }
}
