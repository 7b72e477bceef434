/*
 * Opens the mode chooser and the players list through sgm gui, clicks their slots and checks the
 * items, the titles and what each click changes.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuiTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Bob");
	}

	@Test
	void guiOpensTheMenuAndAClickChangesTheMode() {
		String menu = run("Alex /sgm gui");

		// The chooser's title is expected after colour translation, while the players list title
		// below keeps its raw ampersand codes.
		assertTrue(menu.contains("[Alex] * inventory \"[Simple GameMode] GUI\", 9 slots\n"
				+ "[Alex] *   slot 1: COOKED_BEEF \"[Survival]\""), menu);
		assertTrue(menu.contains("[Alex] *   slot 3: GRASS \"[Creative]\""), menu);
		assertTrue(menu.contains("[Alex] *   slot 5: STONE_SWORD \"[Adventure]\""), menu);
		assertTrue(menu.contains("[Alex] *   slot 7: FIREWORK_CHARGE \"[Spectator]\""), menu);

		// Slot 3 holds the creative item, so the click must close the menu, play the levelup sound
		// and report creative, while the click itself is still cancelled.
		String click = run("click Alex 3");

		assertTrue(click.contains("[Alex] * inventory closed\n[Alex] * sound ENTITY_PLAYER_LEVELUP"), click);
		assertTrue(click.contains("[Alex] [SGM] Your GameMode has been changed to creative!"), click);
		assertTrue(click.contains("[Alex] * click cancelled"), click);
	}

	@Test
	void guiListShowsEveryPlayersHeadAndKeepsThem() {
		String list = run("Alex /sgm gui list");

		assertTrue(list.contains("[Alex] * inventory \"&8Players List\", 54 slots\n"
				+ "[Alex] *   slot 0: SKULL_ITEM:3 \"Alex\" [&6&k:|:&r &8Click &7: Opens GameMode Changer]\n"
				+ "[Alex] *   slot 1: SKULL_ITEM:3 \"Bob\""), list);

		// A click on a head in the list is cancelled and must not close the inventory.
		String click = run("click Alex 1");

		assertTrue(click.contains("[Alex] * click cancelled"), click);
		assertFalse(click.contains("inventory closed"), click);
	}

	@Test
	void guiListHoldsOnlyPlayersOnlineUpToAFullPage() {
		// A player who joins, is listed and then quits must be gone from the next list.
		run("join Carl", "Alex /sgm gui list", "quit Carl");
		String left = run("Alex /sgm gui list");
		assertFalse(left.contains("\"Carl\""), left);

		for (int i = 0; i < 60; i++) {
			run("join Player" + i);
		}
		String full = run("Alex /sgm gui list");
		// With the op, the second player and Player0 to Player59 online there are 62 heads for 54
		// slots; slot k holds Player(k-2), so slot 53 shows Player51 and nothing may throw.
		assertTrue(full.contains("[Alex] *   slot 53: SKULL_ITEM:3 \"Player51\""), full);
		assertFalse(full.contains("Exception"), full);
	}
}
