/*
 * Restores Settings.yml in the plugin's data folder from the copy bundled with the plugin, then
 * reloads it. Only a player holding the reload-settings permission can run it. onExecute deletes
 * the file, createSettings copies the bundled resource back and loads it into the settings field,
 * and then the plugin's saveSettings is called.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import java.io.File;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;
import me.cymevex.gamemode.SimpleGameMode;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SCRSettings extends SubCommand {

    @Override
    public String getPermission() {
        return Perm.getPerm(Perm.PermType.SGM_RELOAD_SETTINGS);
    }

    public static final String getUsage() {
        return Usage.getUsage("", Usage.UsageType.SG_RELOAD_SETTINGS);
    }

    public static final String getDescription() {
        return Desc.getDesc(Desc.DescType.SG_RELOAD_SETTINGS);
    }

    /**
     * These fields are set when the instance is built, so the path is fixed to Settings.yml under
     * the data folder the plugin reports at that moment.
     */
    SimpleGameMode sg = SimpleGameMode.getInstance();
    File settingsFile = new File(sg.getDataFolder(), "Settings.yml");
    FileConfiguration settings = new YamlConfiguration();

    @Override
    public void onExecute(CommandSender cs, Command cmd, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            Location loc = p.getLocation();
            if (p.hasPermission(getPermission())) {
                // A lone recreate argument only shows usage. With two arguments the second must be
                // settings for anything to happen, and any other second word gets no reply.
                if (args[0].equalsIgnoreCase("recreate") && args.length == 1) {
                    p.sendMessage(getUsage());
                } else if (args.length == 2) {
                    if (args[1].equalsIgnoreCase("settings")) {
                        // Deleting first makes createSettings find the file missing and copy the
                        // bundled resource fresh, since saveResource is called with replace set to
                        // false.
                        settingsFile.delete();
                        createSettings();
                        sg.saveSettings();
                        p.sendMessage(cc(INFORMATION_PREFIX + "&7Reloaded!"));
                        return;
                    }
                } else if (args.length > 2) {
                    p.playSound(loc, Sound.BLOCK_PISTON_EXTEND, 0.5f, 0.5f);
                    p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
                }
            } else {
                p.sendMessage(NO_PERM_CMD);
            }
        } else {
            cs.sendMessage(NEED_PLAYER);
        }
    }

    private final void createSettings() {
        if (!settingsFile.exists()) {
            settingsFile.getParentFile().mkdirs();
            sg.saveResource("Settings.yml", false);
        }

        settings = new YamlConfiguration();
        try {
            // A load failure, such as malformed YAML or an unreadable file, goes to
            // MessagesAddons.error, and settings keeps the empty configuration made just above.
            settings.load(settingsFile);
        } catch (Exception e) {
            MessagesAddons.error(e);
        }
    }

}
