package me.cymevex.gamemode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Loads the plug-in from the build output into the stand-in server, as a host would, and types
 * actions into it. The plug-in keeps its settings and messages in static fields read once, so each
 * test class runs in a JVM of its own (surefire's reuseForks=false) and enables it once.
 */
abstract class HostedTest {
	@TempDir
	static File plugins;
	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	static StandInServer server;

	static File dataFile(String path) {
		return new File(plugins, "SimpleGameMode/" + path);
	}

	/**
	 * Enables the plug-in, takes the actions and answers what all that printed.
	 */
	static String enable(String... actions) throws Exception {
		server = new StandInServer(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		return run(actions);
	}

	/**
	 * Takes the actions, one a line as typed into the server, and answers what was printed since
	 * the last answer.
	 */
	static String run(String... actions) {
		for (String action : actions) {
			server.handle(action);
		}
		String printed = output.toString(StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}
}
