/*
 * Runs the admin subcommand through the hosted server and checks its chat replies and the
 * Settings.yml it writes to the data folder. An op and a player holding only the admin and
 * admin-general nodes join once for the whole class, so all tests share them and the same file on
 * disk.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdminTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		enable("join Alex op", "join Dana simplegamemode.admin simplegamemode.admin.general");
	}

	@Test
	void adminShowsTheAdminHelp() {
		String out = run("Alex /sgm admin");

		assertTrue(out.contains("[Simple GameMode] Admin"), out);
		assertTrue(out.contains("[Alex] /sgm [admin] settings.gui.[type]"), out);
		assertTrue(out.contains("[Alex] /sgm [recreate] [all] - Recreates all the Files!"), out);
	}

	@Test
	void disableSavesTheFlagToSettings() {
		String out = run("Alex /sgm admin settings.gui.disable");

		assertTrue(out.contains("[Alex] [Info] Settings gui DISABLED!"), out);
		assertTrue(out.contains("[Alex] [Info] Please reload the plugin after you made changes."), out);
		// Settings.yml is loaded again from disk, so the test proves the flag was saved and not
		// only announced.
		assertFalse(YamlConfiguration.loadConfiguration(dataFile("Settings.yml")).getBoolean("Commands.GUI"));
	}

	@Test
	void versionSwitchSavesCommandsVersion() {
		String out = run("Alex /sgm admin settings.version.disable");

		assertTrue(out.contains("[Alex] [Info] Settings version DISABLED!"), out);
		assertFalse(YamlConfiguration.loadConfiguration(dataFile("Settings.yml")).getBoolean("Commands.Version"));
	}

	@Test
	void enablingAFlagAlreadyOnSaysSo() {
		// Info is enabled in the bundled settings and no test in this class switches it off, so
		// the reply is the already-enabled one, double space included.
		String out = run("Alex /sgm admin settings.info.enable");

		assertTrue(out.contains("[Alex] [Info] Already  ENABLED!"), out);
	}

	@Test
	void settingsNeedTheirOwnNode() {
		// The admin and admin-general nodes alone are refused here, and Commands.About must still
		// read true on disk afterwards.
		String out = run("Dana /sgm admin settings.about.disable");

		assertTrue(out.contains("[Dana] [Error] You don't have permission to perform this command!"), out);
		assertTrue(YamlConfiguration.loadConfiguration(dataFile("Settings.yml")).getBoolean("Commands.About"));
	}
}
