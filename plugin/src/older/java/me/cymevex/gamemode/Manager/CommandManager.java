/*
 * Dispatches the sgm command. A player's first argument is looked up among the registered alias
 * lists and handed to the matching subcommands. An unknown argument gets a sound and an error, and
 * no argument prints a help listing. Subcommands must be registered through addComand before they
 * can match. The help listing depends on three settings flags read from FilesManager when the
 * class initializes.
 */
package me.cymevex.gamemode.Manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Commands.SubCommands.SCAbout;
import me.cymevex.gamemode.Commands.SubCommands.SCGeneral;
import me.cymevex.gamemode.Commands.SubCommands.SCVersion;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager
extends MessagesAddons
implements CommandExecutor {
    private static List<SubCommand> subCommands = new ArrayList<SubCommand>();
    /**
     * Keys are alias lists. HashMap.get hashes a list's contents, so a list must not change after
     * registration or its subcommand can no longer be found.
     */
    private static Map<List<String>, SubCommand> commands = new HashMap<List<String>, SubCommand>();

    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        try {
            if (!(cs instanceof Player)) {
                cs.sendMessage(NEED_PLAYER);
                return false;
            }
            Player p = (Player)cs;
            if (args.length >= 1) {
                boolean match = false;
                // Every alias list is checked, so a word present in two lists runs both
                // subcommands. Matching is case-sensitive: "S" does not match a list holding "s".
                for (List<String> aliases : commands.keySet()) {
                    if (!aliases.contains(args[0])) continue;
                    commands.get(aliases).runExecute(p, cmd, args);
                    match = true;
                }
                if (!match) {
                    // Only holders of the base permission hear about an unknown argument: "foo"
                    // gives the not-exists text followed by "/<command name> [foo]". Others get
                    // the no-permission message and false.
                    if (p.hasPermission(Perm.getPerm(Perm.PermType.SGM))) {
                        p.playSound(p.getLocation(), Sound.ITEM_SHIELD_BREAK, 0.5f, 0.5f);
                        p.sendMessage(MessagesAddons.cc(COMMAND_NOTEXISTS + "&6/" + cmd.getName() + " &8[&7" + args[0] + "&8]"));
                        return true;
                    }
                    p.sendMessage(NO_PERM_CMD);
                }
                // Returning false makes Bukkit print the command's usage text, so it is returned
                // only when no subcommand matched.
                return match;
            } else if (!p.hasPermission(Perm.getPerm(Perm.PermType.SGM_GENERAL))) {
                p.sendMessage(MessagesAddons.NO_PERM_CMD);
                return false;
            }
            CommandManager.show(p);
            return true;
        }
        catch (Exception e) {
            // Any exception, including one thrown inside a subcommand, is reported and ends here
            // with false.
            error(e);
            return false;
        }
    }

    public static List<SubCommand> getCommands() {
        return subCommands;
    }

    public static void addComand(SubCommand subCommand, List<String> command) {
        commands.put(command, subCommand);
    }
    /**
     * These are read once when the class initializes, so the plugin instance behind FilesManager
     * must already exist. A missing key reads as false.
     */
    static boolean showGeneral = FilesManager.settingsBoolean("Commands.General");
    static boolean showAbout = FilesManager.settingsBoolean("Commands.About");
    static boolean showVersion = FilesManager.settingsBoolean("Commands.Version");

    private static void show(Player player) {
        String separator = " &c- &7";
        player.sendMessage("");
        player.sendMessage(MessagesAddons.cc("&8Oo&6&m------&r " + MessagesAddons.PREFIX + " &6&m------&8oO"));
        player.sendMessage("");
        player.sendMessage(MessagesAddons.cc("&6/simplegamemode &b&m-&b> &6/&8[&7sgm&3/&7gm&8]" + separator + "ShortCut."));
        player.sendMessage("");
        // Each flag gates the lines after it: turning General off hides About and Version too, and
        // turning About off hides Version.
        if (showGeneral) {
            player.sendMessage(MessagesAddons.cc(SCGeneral.getUsage() + separator + "Opens help menu!"));
        } else {
            return;
        }
        if (showAbout) {
            player.sendMessage(MessagesAddons.cc(SCAbout.getUsage() + separator + SCAbout.getDescription()));
        } else {
            return;
        }
        if (showVersion) {
            player.sendMessage(MessagesAddons.cc(SCVersion.getUsage() + separator + SCVersion.getDescription()));
            player.sendMessage("");
        }
    }
}
