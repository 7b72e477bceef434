/*
 * Checks replies to an unknown subcommand and to the console, with an op and a player holding only
 * the general node.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ErrorsTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Bob simplegamemode.general");
	}

	@Test
	void unknownSubCommandIsNamed() {
		String out = run("Alex /sgm fly");

		assertTrue(out.contains("[Alex] [SGM] This command does not exist: /simplegamemode [fly]"), out);
		assertTrue(out.contains("[Alex] * sound ITEM_SHIELD_BREAK"), out);
	}

	@Test
	void unknownSubCommandWithoutTheSgmNodeIsRefused() {
		// Without the sgm node the unknown name is not echoed back; only the permission error is
		// sent.
		String out = run("Bob /sgm fly");

		assertTrue(out.contains("[Bob] [Error] You don't have permission to perform this command!"), out);
		assertFalse(out.contains("does not exist"), out);
	}

	@Test
	void consoleGetsPlayerOnly() {
		// The sgm subcommand and the standalone survival command must each refuse the console with
		// one line, in that order, as the first output.
		String out = run("console /sgm s", "console /survival");

		assertTrue(out.startsWith("[console] [Error] Only players can perform this command!\n"
				+ "[console] [Error] Only players can perform this command!"), out);
	}
}
