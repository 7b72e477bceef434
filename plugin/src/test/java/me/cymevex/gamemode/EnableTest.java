/*
 * Enables the plug-in with no actions and checks the console greeting and that each of the four
 * bundled files was copied into the data folder.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnableTest extends HostedTest {

	@Test
	void enableCopiesTheBundledFilesIntoTheDataFolder() throws Exception {
		String out = enable();

		assertTrue(out.contains("[console]      Enabling SimpleGameMode Plugin!"), out);
		for (String path : new String[] { "Settings.yml", "Messages.yml", "Effects/Particles.yml", "Effects/Sounds.yml" }) {
			assertTrue(dataFile(path).isFile(), path);
		}
	}
}
