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

/**
 * 
 * 	SubCommand - Gui is a subCommand that generates a GUI for the player
 *
 *
 */

public class SCGui extends SubCommand implements Listener { /* Listener added here */

	@Override
	public String getPermission() {
		return Perm.getPerm(Perm.PermType.SGM_GUI);
	} /* Retrieves .permission from Permission file */

	public static final String getUsage() {
		return Usage.getUsage("", Usage.UsageType.SG_GUI);
	} /* Retrieves usage from Usage file */	

	public static final String getDescription() {
		return Desc.getDesc(Desc.DescType.SG_GUI);
	} /* Retrieves description from Description file */	

	/**
	 * This is read per instance from Commands.GUI. When it is false, any arguments get the
	 * disabled message.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.GUI");
	String name = cc("&8[&5Simple GameMode&8] &bGUI"); /* Sets GUI name */

	/* SOUNDS */
	String sgen = "Sounds.General";

	/* For when player exceeds the command arguments */
	boolean sougeneral = FilesManager.settingsBoolean(sgen + ".Use");
	boolean souarg = FilesManager.settingsBoolean(sgen + ".TooMuchArguments.Use");
	String soundarg = FilesManager.settingsString(sgen + ".TooMuchArguments.Sound");
	float volumearg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Volume");
	/**
	 * The int from settingsInteger is widened to float, so volume and pitch carry no fraction.
	 */
	float pitcharg = FilesManager.settingsInteger(sgen + ".TooMuchArguments.Pitch");
	/* End */

	String sos = "Sounds.GUI";

	/* For when player executes this command */
	boolean sous = FilesManager.settingsBoolean(sos + ".Use");
	boolean sousp = FilesManager.settingsBoolean(sos + ".ExecuteCommand.Use");
	String soundsp = FilesManager.settingsString(sos + ".ExecuteCommand.Sound");
	float volumesp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Volume");
	float pitchsp = FilesManager.settingsInteger(sos + ".ExecuteCommand.Pitch");
	/* END */
	/* End SOUNDS */

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {

		if (cs instanceof Player) {
			Player p = (Player) cs;

			if (check) {
				Location loc = p.getLocation();

				/* List */
				if (args.length == 2 && args[1].equalsIgnoreCase("list")) {

					p.openInventory(GUIPagesManager.inv); /* Opens GUI Menu */
					GUIPagesManager.playerGUI(p);
					return;
				}

				// The menu opens only for "gui" or "g" given alone.
				if ((args[0].equalsIgnoreCase("gui") || args[0].equalsIgnoreCase("g")) && args.length == 1) {

					String l = "&6&k:|:&r &8Click &7: Changes GameMode to ";
					// This is one row of 9 slots (0 to 8), with the items placed in the odd slots
					// 1, 3, 5 and 7.
					Inventory gui = Bukkit.createInventory(null, 9, name);

					/* SURVIVAL */
					List<String> s = new ArrayList<String>();
					ItemStack gm = new ItemStack(Material.COOKED_BEEF);
					// Changes to meta show on the item only after setItemMeta, so meta is fetched
					// again for each new ItemStack.
					ItemMeta meta = gm.getItemMeta();

					meta.setDisplayName(cc("&8[&bSurvival&8]"));
					s.add("");
					s.add(cc(l + "&bSurvival&7!"));
					s.add("");

					meta.setLore(s);
					gm.setItemMeta(meta);
					gui.setItem(1, gm); /* Setting item at slot 1 */
					/* END */

					/* CREATIVE */
					List<String> c = new ArrayList<String>();
					gm = new ItemStack(Material.GRASS); /* Grass=Creative :p */
					meta = gm.getItemMeta();

					meta.setDisplayName(cc("&8[&bCreative&8]"));
					c.add("");
					c.add(cc(l + "&bCreative&7!"));
					c.add("");

					meta.setLore(c);
					gm.setItemMeta(meta);
					gui.setItem(3, gm);
					/* END */

					/* ADVENTURE */
					List<String> a = new ArrayList<String>();
					gm = new ItemStack(Material.STONE_SWORD); /* Sword=Adventure */
					meta = gm.getItemMeta();

					meta.setDisplayName(cc("&8[&bAdventure&8]"));
					a.add("");
					a.add(cc(l + "&bAdventure&7!"));
					checkLoreDelete(a, " When in main hand:", " 1.6 Attack Speed", " 5 Attack Damage"); /* Deletes this lore */

					meta.setLore(a);
					gm.setItemMeta(meta);
					gui.setItem(5, gm);
					/* END */

					p.updateInventory();

					/* SPECTATOR */
					List<String> sp = new ArrayList<String>();
					gm = new ItemStack(Material.FIREWORK_CHARGE); /* Third person while flying=Spectator :p*/
					meta = gm.getItemMeta();
					checkLoreDelete(sp, cc("&7Small Ball")); /* Deletes this lore */

					meta.setDisplayName(cc("&8[&bSpectator&8]"));
					sp.add("");
					sp.add(cc(l + "&bSpectator&7!"));
					sp.add("");

					meta.setLore(sp);
					gm.setItemMeta(meta);
					gui.setItem(7, gm);
					/* END */

					/* OPENING MENU */
					p.openInventory(gui);
					p.updateInventory();
					/* END */

					if (sous) {
						if (sousp) {
							p.playSound(loc, Sound.valueOf(soundsp), volumesp, pitchsp);
						}
					}

					return;
				}

				// Two arguments other than "list" get no reply here; more than two get the usage
				// message.
				if (args.length > 2) {
					p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());

					/* SOUNDS */
					if (sougeneral) {
						if (souarg) {
							p.playSound(loc, Sound.valueOf(soundarg), volumearg, pitcharg);
						}
					}
					/* END */

					return;
				}

			}
			else cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
		}
		else cs.sendMessage(NEED_PLAYER);

	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// A click outside any window has no clicked inventory, and an empty slot has no current
		// item. Both checks return before the title is read.
		if (e.getClickedInventory() != null) {

			if (e.getCurrentItem() != null) {

				Player p = (Player) e.getWhoClicked();

				/* GUI Menu */
				if (e.getInventory().getName().equals(name)) {

					// Every click while the menu is open is cancelled, so no item moves in or out.
					e.setCancelled(true);

					// Slots 1, 3, 5 and 7 must match the setItem slots in onExecute. Each maps to
					// the letter passed to "sgm". Slots of the player's own inventory change nothing.
					if (!e.getClickedInventory().getName().equals(name)) return;
					if (e.getSlot() == 1) closeAndChange(p, "s");
					else 

						if (e.getSlot() == 3) closeAndChange(p, "c");
						else 

							if (e.getSlot() == 5) closeAndChange(p, "a");
							else 

								if (e.getSlot() == 7) closeAndChange(p, "sp");

				}
			}
		}
	}

	/* For when changing lore of an Item */
	private List<String> checkLoreDelete(List<String> lore, String... delete) {

		try {

			for (String customLore : new ArrayList<String>(lore)) {

				if (Arrays.stream(delete).anyMatch(customLore::contains)) {

					lore.remove(customLore);
				}
			}

			return lore;
		}
		catch (Exception e) {
			error(e);
		}

		return lore;
	}

	/* Closes the Inventory and then changes GameMode */
	private static final void closeAndChange(Player player, String gamemode) {

		player.closeInventory();
		// This runs as the player, so the player's own permission checks apply to the chosen mode.
		player.performCommand("sgm " + gamemode);

	} /* End */
}
