/*
 * Checks the plug-in's sign handling by feeding action lines and matching the printed output.
 * Players join once for the whole class, and within each test "use" and "break" act on the sign
 * that the preceding "sign" line wrote.
 */
package me.cymevex.gamemode;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SignTest extends HostedTest {

	@BeforeAll
	static void start() throws Exception {
		// Alex is op, Bob holds only the sign-use and survival nodes, and Carl holds none.
		enable("join Alex op", "join Bob simplegamemode.sign.use simplegamemode.survival", "join Carl");
	}

	@Test
	void signIsFormattedUsedAndGuarded() {
		String written = run("sign Alex [SGM] | survival");
		assertTrue(written.contains("[Alex] * sign: [SGM] |  | [Survival] | "), written);

		String used = run("Alex /sgm c Bob", "use Bob");
		// endsWith pins the order: mode change, chat message, then sound and particle.
		assertTrue(used.endsWith("[Bob] * game mode SURVIVAL\n[Bob] [SGM] Your GameMode has been changed to survival!\n"
				+ "[Bob] * sound ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0\n[Bob] * particle VILLAGER_HAPPY x10 at (1.0, 66.0, 1.0)\n"), used);

		String broken = run("break Bob");
		// The break is cancelled, so the sign stays standing.
		assertTrue(broken.contains("[Bob] [Error] You don't have permission to break this!\n[Bob] * break cancelled"), broken);
	}

	@Test
	void signRulesForModesAndPermissions() {
		String noMode = run("sign Alex [sgm] | flying");
		// A lower-case tag is still recognised, and an unknown mode replaces the lines with a
		// prompt.
		assertTrue(noMode.contains("[Alex] * sign: [SGM] | Please declare a | Correct | GameMode!"), noMode);

		String notAllowed = run("sign Carl [SGM] | creative");
		// Without permission the sign is left as typed, with the mode still in lower case.
		assertTrue(notAllowed.contains("[Carl] * sign: [SGM] | creative |  | "), notAllowed);

		String refused = run("sign Alex [SGM] | creative", "use Carl");
		assertTrue(refused.contains("[Carl] [Error] You don't have permission to use this!"), refused);
	}
}
