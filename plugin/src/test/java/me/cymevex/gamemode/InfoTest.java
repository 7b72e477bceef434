/*
 * Checks the info subcommand for oneself and for another player, whom the op sets to creative
 * during setup.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InfoTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Bob", "Alex /sgm c Bob");
	}

	@Test
	void infoShowsOwnAndOthersGameMode() {
		String own = run("Alex /sgm info");
		assertTrue(own.contains("[Alex] [Info] Your GameMode is Survival."), own);

		// The name is typed in lower case yet the reply names Bob, since the player lookup ignores
		// case; the mode comes back capitalised.
		String other = run("Alex /sgm info bob");
		assertTrue(other.contains("[Alex] [Info] The GameMode of Bob is Creative."), other);
	}

	@Test
	void infoOnAnOfflineNameSaysNotOnline() {
		String out = run("Alex /sgm info Nobody");

		assertTrue(out.contains("[Alex] [Error] The player Nobody is not online!"), out);
		assertTrue(out.contains("[Alex] * sound ENTITY_VILLAGER_NO"), out);
	}
}
