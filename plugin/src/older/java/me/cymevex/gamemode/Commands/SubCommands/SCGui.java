/*
 * Opens a nine-slot menu with one item per game mode and, through a click listener, turns a click
 * on an item into the matching sgm command run as the player. onExecute builds the menu and, for
 * "list", goes on to the inventory held by GUIPagesManager. onInventoryClick recognises the menu
 * by its title, held in name, and maps slots 1, 3, 5 and 7 to the codes passed to closeAndChange.
 * The slot numbers in both methods must stay in step.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.Manager.GUIPagesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SCGui extends SubCommand implements Listener {
	
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_GUI);
	}
	
	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_GUI);
	}

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_GUI);
	}
	
	 boolean check = FilesManager.settingsBoolean("Commands.GUI"); 
	 /**
	  * Serves as the menu's identity: the click handler matches inventories by this title, so any
	  * other inventory with the same title would be handled as the menu.
	  */
	 String  name  = cc("&8[&5Simple GameMode&8] &bGUI"); 

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(check) {
				Location loc = p.getLocation(); 
				if(args[0].equalsIgnoreCase("gui") || args[0].equalsIgnoreCase("g")) {
					// Alone, "gui" opens the chooser; "gui list" then opens the players list over it.
					if(args.length == 1 || args.length == 2 && args[1].equalsIgnoreCase("list")) {
						
					    String l = "&6&k:|:&r &8Click &7: Changes GameMode to ";
						// One row of 9 slots with no holder; items go in the odd slots 1, 3, 5 and
						// 7 and the even ones stay empty.
						Inventory gui = Bukkit.createInventory(null, 9, name);
						
					    List<String> s = new ArrayList<String>();
					    ItemStack gm = new ItemStack(Material.COOKED_BEEF);
					    ItemMeta meta = gm.getItemMeta();
						meta.setDisplayName(cc("&8[&bSurvival&8]"));
					    s.add("");
					    s.add(cc(l + "&bSurvival&7!"));
					    s.add("");
						meta.setLore(s);
					    gm.setItemMeta(meta);
						gui.setItem(1, gm);
						
						List<String> c = new ArrayList<String>();
						gm = new ItemStack(Material.GRASS);
					    meta = gm.getItemMeta();
						meta.setDisplayName(cc("&8[&bCreative&8]"));
					    c.add("");
					    c.add(cc(l + "&bCreative&7!"));
					    c.add("");
						meta.setLore(c);
					    gm.setItemMeta(meta);
						gui.setItem(3, gm);
						
						List<String> a = new ArrayList<String>();
						gm = new ItemStack(Material.STONE_SWORD);
					    meta = gm.getItemMeta();
						meta.setDisplayName(cc("&8[&bAdventure&8]"));
					    a.add("");
					    a.add(cc(l + "&bAdventure&7!"));
					    checkLoreDelete(a, " When in main hand:", " 1.6 Attack Speed", " 5 Attack Damage");
						meta.setLore(a);
					    gm.setItemMeta(meta);
						gui.setItem(5, gm);
						p.updateInventory();
						
						List<String> sp = new ArrayList<>();
						gm = new ItemStack(Material.FIREWORK_CHARGE);
						meta = gm.getItemMeta();
						checkLoreDelete(sp, cc("&7Small Ball"));
						meta.setDisplayName(cc("&8[&bSpectator&8]"));
						sp.add("");
						sp.add(cc(l + "&bSpectator&7!"));
						sp.add("");
						meta.setLore(sp);
					    gm.setItemMeta(meta);
						gui.setItem(7, gm);
						p.openInventory(gui);
						p.updateInventory();
						
					    p.playSound(loc, Sound.BLOCK_ENDERCHEST_OPEN, 0.5f, 0.5f); 
					
					    if(args.length == 2 && args[1].equalsIgnoreCase("list")) {
					    	p.openInventory(GUIPagesManager.inv);
					    	GUIPagesManager.playerGUI(p);
					    }
					    
					    return;
					}
				}
				
				// Reached when the first word is not gui or g, or when "gui" is followed by
				// anything other than a lone "list"; a two-word form such as "gui foo" ends here
				// with no reply, and three or more words get the usage line.
				if(args.length > 2) {
					p.playSound(loc, Sound.ENTITY_VILLAGER_NO, 0.5f, 0.5f);
					p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
					return;
				}
			} else {
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Clicks with no clicked inventory, such as outside the window, or with no current item
		// are ignored at once.
		if(e.getClickedInventory() != null && e.getCurrentItem() != null) {
		    Player p = (Player) e.getWhoClicked();
			if(e.getInventory().getName().equals(name)) {
				// Every click while the menu is open is cancelled, so no item moves in or out, and
				// only the menu's own slots change the mode.
				e.setCancelled(true);
				// Clicks in the player's own inventory below the menu were cancelled above but
				// stop here, because their slot numbers would otherwise also match 1, 3, 5 and 7.
				if(!e.getClickedInventory().getName().equals(name)) {
					return;
				}
				if(e.getSlot() == 1) {
					closeAndChange(p, "s");
				} else if(e.getSlot() == 3) {
					closeAndChange(p, "c");
				} else if(e.getSlot() == 5) {
					closeAndChange(p, "a");
				} else if(e.getSlot() == 7) {
					closeAndChange(p, "sp");
				}
			}
		}
	}
	
	/**
	 * Removes from lore, in place, every line that contains any of the given fragments, and
	 * returns the same list; it walks a copy so that removing does not break the loop with a
	 * ConcurrentModificationException, and any exception goes to error instead of escaping.
	 */
	private List<String> checkLoreDelete(List<String> lore, String... delete) {
		try {
			for(String customLore : new ArrayList<String>(lore)) {
				if(Arrays.stream(delete).anyMatch(customLore::contains)) {
					lore.remove(customLore);
				}
			}
		} catch(Exception e) {
			error(e);
		}
		
		return lore;
	}
	
	/**
	 * Closes the menu first, then runs the mode change through the player's own sgm command as if
	 * typed, so slot 3 becomes "sgm c".
	 */
	private static final void closeAndChange(Player player, String gamemode) {
		player.closeInventory();
		player.performCommand("sgm " + gamemode);
	}
}
