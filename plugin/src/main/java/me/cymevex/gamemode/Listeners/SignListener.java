/*
 * Turns specially written signs into game mode switches. onSignPlace rewrites a permitted player's
 * sign into fixed colored labels. onSignInteract matches a right-clicked sign against those labels
 * and runs the matching sgm subcommand as the player. onSignBreak puts labeled signs behind a
 * break permission. All three share the five color-translated constants and compare with exact
 * equality, so they only recognize text produced by the rewrite in onSignPlace.
 */
package me.cymevex.gamemode.Listeners;

import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.Utils.ChatUtils;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener
implements Listener {
    /**
     * These are color-translated once at class load. Signs store these exact strings, which is why
     * later checks use equals rather than equalsIgnoreCase.
     */
    private static final String SGM = ChatUtils.cc("&8&l[&5SGM&8&l]");
    private static final String SURVIVAL = ChatUtils.cc("&8[&bSurvival&8]");
    private static final String CREATIVE = ChatUtils.cc("&8[&bCreative&8]");
    private static final String ADVENTURE = ChatUtils.cc("&8[&bAdventure&8]");
    private static final String SPECTATOR = ChatUtils.cc("&8[&bSpectator&8]");

    @EventHandler
    public void onSignPlace(SignChangeEvent e) {
        Player p = e.getPlayer();
        // Without the place permission the typed text is kept as is, so the sign never carries the
        // labels and stays inert.
        if (!p.hasPermission(Perm.getPerm(Perm.PermType.SIGN_PLACE))) {
            return;
        }
        if (e.getLine(0).equalsIgnoreCase("[SGM]")) {
            e.setLine(0, SGM);
        }
        if (!e.getLine(1).equalsIgnoreCase("Survival") && !e.getLine(2).equalsIgnoreCase("Survival") && !e.getLine(3).equalsIgnoreCase("Survival")) {
            if (e.getLine(1).equalsIgnoreCase("Creative") || e.getLine(2).equalsIgnoreCase("Creative") || e.getLine(3).equalsIgnoreCase("Creative")) {
                e.setLine(1, "");
                e.setLine(2, CREATIVE);
                e.setLine(3, "");
            } else if (e.getLine(1).equalsIgnoreCase("Adventure") || e.getLine(2).equalsIgnoreCase("Adventure") || e.getLine(3).equalsIgnoreCase("Adventure")) {
                e.setLine(1, "");
                e.setLine(2, ADVENTURE);
                e.setLine(3, "");
            } else if (e.getLine(1).equalsIgnoreCase("Spectator") || e.getLine(2).equalsIgnoreCase("Spectator") || e.getLine(3).equalsIgnoreCase("Spectator")) {
                e.setLine(1, "");
                e.setLine(2, SPECTATOR);
                e.setLine(3, "");
            }
        } else {
            e.setLine(1, "");
            e.setLine(2, SURVIVAL);
            e.setLine(3, "");
        }
        if (e.getLine(0).equals(SGM) && !(e.getLine(2).equals(SURVIVAL) || e.getLine(2).equals(CREATIVE) || e.getLine(2).equals(ADVENTURE) || e.getLine(2).equals(SPECTATOR))) {
            e.setLine(1, ChatUtils.cc("&4Please declare a"));
            e.setLine(2, ChatUtils.cc("&4Correct"));
            e.setLine(3, ChatUtils.cc("&4GameMode!"));
        }
    }

    @EventHandler
    public void onSignInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Block click = e.getClickedBlock();
        Action action = e.getAction();
        // Only a right click on a block passes, which also means getClickedBlock is non-null
        // below.
        if (action != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (click.getType() != Material.SIGN && click.getType() != Material.SIGN_POST && click.getType() != Material.WALL_SIGN) {
            return;
        }
        Sign sign = (Sign)click.getState();
        // Only signs with the SGM header are refused; any other sign is left to the server.
        if (!p.hasPermission(Perm.getPerm(Perm.PermType.SIGN_USE)) && sign.getLine(0).equals(SGM)) {
            p.sendMessage(MessagesAddons.NO_PERM_USE);
            return;
        }
        if (sign.getLine(0).equals(SGM)) {
            if (sign.getLine(2).equals(SURVIVAL)) {
                p.performCommand("sgm s");
            } else if (sign.getLine(2).equals(CREATIVE)) {
                p.performCommand("sgm c");
            } else if (sign.getLine(2).equals(ADVENTURE)) {
                p.performCommand("sgm a");
            } else if (sign.getLine(2).equals(SPECTATOR)) {
                p.performCommand("sgm sp");
            }
        }
    }

    @EventHandler
    public void onSignBreak(BlockBreakEvent e) {
        try {
            Player p = e.getPlayer();
            Block b = e.getBlock();
            Sign sign = (Sign)b.getState();
            if (b.getType() == Material.SIGN || b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN) {
                // Only a sign with both the header and a valid label is guarded; any other sign
                // breaks normally. With the break permission, setCancelled(false) also clears a
                // cancellation set by an earlier listener.
                if (sign.getLine(0).equals(SGM) && (sign.getLine(2).equals(SURVIVAL) || sign.getLine(2).equals(CREATIVE) || sign.getLine(2).equals(ADVENTURE) || sign.getLine(2).equals(SPECTATOR))) {
                    if (!p.hasPermission(Perm.getPerm(Perm.PermType.SIGN_BREAK))) {
                        e.setCancelled(true);
                        p.sendMessage(MessagesAddons.NO_PERM_BREAK);
                    } else {
                        e.setCancelled(false);
                    }
                }
            }
        }
        catch (Exception ex) {
            // non-sign blocks fail the Sign cast and are ignored
            return;
        }
    }
}
