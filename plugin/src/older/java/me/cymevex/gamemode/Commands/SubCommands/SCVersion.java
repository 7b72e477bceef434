/*
 * Answers the version subcommand by playing a brewing sound to the player and sending the version
 * string from the plugin instance's pdf field. It responds only to players, only while
 * Commands.Version was enabled when the instance was built, and only to holders of the version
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
import org.bukkit.entity.Player;

public class SCVersion extends SubCommand {

    @Override
    public String getPermission() {
        return Perm.getPerm(Perm.PermType.SGM_VERSION);
    }

    public static final String getUsage() {
        return Usage.getUsage("", Usage.UsageType.SG_VERSION);
    }

    public static final String getDescription() {
        return Desc.getDesc(Desc.DescType.SG_VERSION);
    }

    /**
     * Read once at construction, so toggling Commands.Version later has no effect on an existing
     * instance.
     */
    boolean check = FilesManager.settingsBoolean("Commands.Version");

    @Override
    public void onExecute(CommandSender cs, Command cmd, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            if (check) {
                Location loc = p.getLocation();
                if (p.hasPermission(getPermission())) {
                    // Only a single version argument gets a reply; extra arguments leave the
                    // player with no message at all.
                    if (args[0].equalsIgnoreCase("version") && args.length == 1) {
                        p.playSound(loc, Sound.BLOCK_BREWING_STAND_BREW, 0.5f, 0.5f);
                        p.sendMessage(cc(COMMAND_PREFIX + "&7Plugin Version: &b" + SimpleGameMode.getInstance().pdf.getVersion()));
                    }
                } else {
                    p.sendMessage(NO_PERM_CMD);
                }
            } else {
                cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
            }
        } else {
            cs.sendMessage(NEED_PLAYER);
        }
    }

}
