/*
 * Checks the "/sgm version" and "/sgm about" replies for one op player who joins once before both
 * tests.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VersionAboutTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op");
	}

	@Test
	void versionShowsThePluginYmlVersion() {
		String out = run("Alex /sgm version");

		// The expected "1.0" must match the version that plugin.yml declares.
		assertTrue(out.contains("[Alex] [SGM] Plugin Version: 1.0"), out);
		assertTrue(out.contains("[Alex] * sound BLOCK_BREWING_STAND_BREW"), out);
	}

	@Test
	void aboutDescribesThePlugin() {
		String out = run("Alex /sgm about");

		assertTrue(out.contains("[Alex] Oo------ About [Simple GameMode] ------oO"), out);
		assertTrue(out.contains("It is a lightweight and efficient plugin."), out);
	}
}
