/*
 * Changes modes through sgm subcommands and standalone commands, for oneself and for another
 * player, and checks the chat, the effects and the mode the server then reports. An op, a player
 * without nodes and a player holding only the creative node join once, and their modes carry over
 * between tests.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GameModeTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Bob", "join Carl simplegamemode.creative");
	}

	@Test
	void subCommandChangesOwnMode() {
		// Creative comes first, so the survival assertion holds whatever mode an earlier test left
		// the op in.
		String out = run("Alex /sgm c", "Alex /sgm s");

		assertTrue(out.contains("[Alex] [SGM] Your GameMode has been changed to survival!"), out);
		assertTrue(out.contains("[Alex] * particle VILLAGER_HAPPY x10 at (1.0, 66.0, 1.0)"), out);
		assertEquals(GameMode.SURVIVAL, Bukkit.getPlayer("Alex").getGameMode());
	}

	@Test
	void subCommandChangesAnotherPlayersMode() {
		String out = run("Alex /sgm creative Bob");

		assertTrue(out.contains("[Alex] [SGM] The GameMode of Bob has been changed to creative!"), out);
		assertTrue(out.contains("[Bob] * sound ENTITY_PLAYER_LEVELUP"), out);
		assertEquals(GameMode.CREATIVE, Bukkit.getPlayer("Bob").getGameMode());
	}

	@Test
	void standaloneCommandsChangeOwnAndAnotherPlayersMode() {
		String own = run("Alex /adventure");
		assertTrue(own.contains("[Alex] [SGM] Your GameMode has been changed to adventure!"), own);
		assertEquals(GameMode.ADVENTURE, Bukkit.getPlayer("Alex").getGameMode());

		String other = run("Alex /spectator Bob");
		assertTrue(other.contains("[Alex] [SGM] The GameMode of Bob has been changed to spectator!"), other);
		assertEquals(GameMode.SPECTATOR, Bukkit.getPlayer("Bob").getGameMode());
	}

	@Test
	void anotherPlayersModeNeedsTheOthersNode() {
		// The target's mode is read first because earlier tests may have changed it; the test only
		// demands that both refused commands leave it as it was.
		GameMode before = Bukkit.getPlayer("Bob").getGameMode();

		String out = run("Carl /sgm creative Bob", "Carl /creative Bob");

		// With limit -1 trailing empty parts are kept, so the part count minus one is the number
		// of refusals, e.g. "x E y E" splits into three parts, giving two.
		assertEquals(2, out.split("You don't have permission to perform this command!", -1).length - 1, out);
		assertFalse(out.contains("[Bob]"), out);
		assertEquals(before, Bukkit.getPlayer("Bob").getGameMode());
	}

	@Test
	void offlineTargetAndExtraArgumentsChangeNothing() {
		String out = run("Alex /sgm a Nobody", "Alex /sgm a Bob now");

		assertTrue(out.contains("[Alex] [Error] The player Nobody is not online!"), out);
		assertTrue(out.contains("[Alex] [Error] Too many arguments! Usage: /sgm [adventure/a/2] [<player>]"), out);
		assertFalse(out.contains("game mode"), out);
	}
}
