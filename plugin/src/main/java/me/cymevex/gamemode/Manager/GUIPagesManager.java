/*
 * Builds a menu of player heads, one per online player, and blocks item movement inside it.
 * playerGUI refills one static inventory, so every viewer sees the same contents and a refill
 * changes them for all. onClick finds the menu by comparing the inventory's name with the raw
 * title string used when it was created.
 */
package me.cymevex.gamemode.Manager;

import java.util.ArrayList;
import java.util.List;

import me.cymevex.gamemode.Utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIPagesManager
extends ChatUtils
implements Listener {
    private static String lore = "&6&k:|:&r &8Click &7: Opens GameMode Changer";
    private static String name = "&8Players List";
    /**
     * One 54-slot inventory is made at class load and reused; playerGUI never opens it, so callers
     * must show it to the player.
     */
    public static Inventory inv = Bukkit.createInventory(null, 54, GUIPagesManager.name);

    public static final void playerGUI(Player player) {
        if (player == null) {
            return;
        }
        // Slots fill from 0 in getOnlinePlayers order, and the 54-slot size caps how many heads
        // fit. Heads from an earlier fill are cleared first, so players who left drop out.
        inv.clear();
        int slot = 0;
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (slot == inv.getSize()) {
                break;
            }
            List<String> desc = new ArrayList<String>();
            // Data value 3 selects the player-head variant of the skull item.
            ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
            ItemMeta skullMeta = skull.getItemMeta();
            skullMeta.setDisplayName(GUIPagesManager.cc("&7&l" + all.getDisplayName()));
            desc.add(lore);
            skullMeta.setLore(desc);
            skull.setItemMeta(skullMeta);
            inv.setItem(slot, skull);
            ++slot;
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!e.getInventory().getName().equals(name)) {
            return;
        }
        ItemStack item = e.getCurrentItem();
        Player p = (Player)e.getWhoClicked();
        // Every click in this menu is cancelled first, so no head can be taken out. A click on a
        // head leaves the menu open, while an empty or meta-less slot closes it.
        e.setCancelled(true);
        if (item != null && item.getType() != Material.AIR && item.hasItemMeta()) {
            return;
        }
        p.closeInventory();
    }
}
