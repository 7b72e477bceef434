/*
 * Translates '&' color codes in a message into Bukkit's chat color codes.
 */
package me.cymevex.gamemode.Utils;

import org.bukkit.ChatColor;

public class ChatUtils {

    /**
     * 
     * Color Codes
     * 
     */

    public static String cc(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
