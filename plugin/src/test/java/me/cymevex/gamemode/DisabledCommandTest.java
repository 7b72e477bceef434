/*
 * Copies the built Settings.yml into the data folder with Info switched off before the plug-in is
 * enabled, then checks how a switched-off command and the help page react.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DisabledCommandTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		String settings = Files.readString(Path.of("target/classes/Settings.yml"));
		dataFile("Settings.yml").getParentFile().mkdirs();
		// The replace matches the key with its two-space indent exactly, so a change to that
		// indent would leave Info enabled and both tests would fail.
		Files.writeString(dataFile("Settings.yml").toPath(), settings.replace("  Info: true", "  Info: false"));
		enable("join Alex op");
	}

	@Test
	void commandSwitchedOffBeforeEnableSaysItIsDisabled() {
		String out = run("Alex /sgm info");

		assertTrue(out.contains("[Alex] [Info] This command: 'info' is disabled!"), out);
		assertTrue(out.contains("[Alex] * sound ITEM_BOTTLE_EMPTY"), out);
		assertFalse(out.contains("Your GameMode"), out);
	}

	@Test
	void helpStopsAtTheFirstCommandSwitchedOff() {
		String out = run("Alex /sgm help");

		assertTrue(out.contains("[Alex] /sgm [general/help/?] - Opens this page!"), out);
		assertFalse(out.contains("/sgm [gui/g]"), out);
	}
}
