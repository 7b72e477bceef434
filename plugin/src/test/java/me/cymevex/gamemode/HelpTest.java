/*
 * Checks the short menu shown by bare sgm and the help page, with an op and a player holding only
 * the survival node.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HelpTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Bob simplegamemode.survival");
	}

	@Test
	void bareCommandShowsTheShortHelp() {
		String out = run("Alex /sgm");

		assertTrue(out.contains("[Alex] /simplegamemode -> /[sgm/gm/gamemode] - ShortCut."), out);
		assertTrue(out.contains("[Alex] /sgm [version] - Checks the Plugin Version."), out);
	}

	@Test
	void helpShowsTheHelpPage() {
		// The help page is reached through the gm alias here, not sgm.
		String out = run("Alex /gm help");

		assertTrue(out.contains("[Alex] * sound BLOCK_CHORUS_FLOWER_GROW"), out);
		assertTrue(out.contains("[Simple GameMode] General"), out);
		assertTrue(out.contains("[Alex] /sgm [spectator/spec/sp/3] [<player>] - Change to Spectator."), out);
		assertTrue(out.contains("[Alex] /sgm [admin] [general/help/?] - Admin Configuation."), out);
	}

	@Test
	void helpNeedsItsNodeAndNoExtraArgument() {
		// The survival node alone does not open the short menu: only the permission error is
		// printed, without the ShortCut line.
		String bare = run("Bob /sgm");
		assertTrue(bare.contains("[Bob] [Error] You don't have permission to perform this command!"), bare);
		assertFalse(bare.contains("ShortCut."), bare);

		// One extra argument after help is refused with the usage text and the piston sound rather
		// than ignored.
		String extra = run("Alex /sgm help me");
		assertTrue(extra.contains("[Alex] [Error] Too many arguments! Usage: /sgm [general/help/?]"), extra);
		assertTrue(extra.contains("[Alex] * sound BLOCK_PISTON_EXTEND"), extra);
	}
}
