/*
 * Checks the recreate subcommand by cutting down or deleting data files, running it and reading
 * the files back. An op and a player holding only the reload and reload-sounds nodes join once.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecreateTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Dan simplegamemode.reload simplegamemode.reload.sounds");
	}

	@Test
	void recreateSettingsUndoesAChangeOnDisk() throws Exception {
		// After recreate both the key written as false and a key missing from the cut-down file
		// must read true, so the whole bundled file is back.
		Files.writeString(dataFile("Settings.yml").toPath(), "Commands:\n  GUI: false\n");

		String out = run("Alex /sgm recreate settings");

		assertTrue(out.contains("[Alex] [Info] Recreated [Settings.yml]!"), out);
		YamlConfiguration settings = YamlConfiguration.loadConfiguration(dataFile("Settings.yml"));
		assertTrue(settings.getBoolean("Commands.GUI"));
		assertTrue(settings.getBoolean("Sounds.General.Use"));
	}

	@Test
	void recreateAllWritesEveryFileAgain() {
		String[] paths = { "Settings.yml", "Messages.yml", "Effects/Particles.yml", "Effects/Sounds.yml" };
		for (String path : paths) {
			dataFile(path).delete();
		}

		String out = run("Alex /sgm recreate all");

		assertTrue(out.contains("[Alex] [Info] Recreated all the Files!"), out);
		for (String path : paths) {
			assertTrue(dataFile(path).isFile(), path);
		}
		// Messages.yml is also checked by content: its NotOnline text must again hold the {TARGET}
		// placeholder.
		assertTrue(YamlConfiguration.loadConfiguration(dataFile("Messages.yml")).getString("Error.NotOnline").contains("{TARGET}"));
	}

	@Test
	void recreateAllNeedsTheNodeOfEveryFile() throws Exception {
		Files.writeString(dataFile("Settings.yml").toPath(), "Commands:\n  GUI: false\n");

		String out = run("Dan /sgm recreate all");

		assertTrue(out.contains("[Dan] [Error] You don't have permission to perform this command!"), out);
		// The refused run must leave the cut-down file exactly as written.
		assertEquals("Commands:\n  GUI: false\n", Files.readString(dataFile("Settings.yml").toPath()));
	}
}
