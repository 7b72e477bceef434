/*
 * Plugin entry point: on enable it binds each of the twelve command names to an executor and logs
 * a banner with the plugin's authors, name and version. On disable it logs the same banner. The
 * description and logger are read once into fields when the plugin object is built, and both
 * lifecycle methods share them.
 */
package me.cymevex.simplegamemode;

import java.util.logging.Logger;

import me.cymevex.simplegamemode.Commands.CommandGamemode;
import me.cymevex.simplegamemode.Commands.CommandGetinfo;
import me.cymevex.simplegamemode.Commands.CommandSimpleGamemode;
import me.cymevex.simplegamemode.Commands.GameModes.CommandGamemodeAdventure;
import me.cymevex.simplegamemode.Commands.GameModes.CommandGamemodeCreative;
import me.cymevex.simplegamemode.Commands.GameModes.CommandGamemodeSpectator;
import me.cymevex.simplegamemode.Commands.GameModes.CommandGamemodeSurvival;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleGamemode extends JavaPlugin {
	
	
	PluginDescriptionFile pdf = this.getDescription();
	Logger logger = this.getLogger();
	
	public void onEnable() {
		// Commands are bound before the banner is logged, so a failed lookup in registerCommands
		// stops onEnable before the enabling banner appears.
		registerCommands();
		logger.info("========================================");
		logger.info("          Author: " + pdf.getAuthors());
		logger.info("    Enabling " + pdf.getName() + " Plugin!");
		logger.info("            Version: (" + pdf.getVersion() + ")");
		logger.info("========================================");
	}
	
	public void onDisable() {
		logger.info("========================================");
		logger.info("          Author: " + pdf.getAuthors());
		logger.info("   Disabling " + pdf.getName() + " Plugin!");
		logger.info("            Version: (" + pdf.getVersion() + ")");
		logger.info("========================================");
	}
	

	// Register Commands
	
	
	private void registerCommands() {
		// getCommand returns null for a name not declared in plugin.yml, so every name here must
		// be listed there. Each alias pair, such as gamemode and gm, gets its own executor
		// instance, which is harmless since the executors keep no fields.
		getCommand("gminfo").setExecutor(new CommandGetinfo());
		getCommand("simplegamemode").setExecutor(new CommandSimpleGamemode());
		getCommand("gamemode").setExecutor(new CommandGamemode());
		getCommand("gm").setExecutor(new CommandGamemode());
		getCommand("gms").setExecutor(new CommandGamemodeSurvival());
		getCommand("gmc").setExecutor(new CommandGamemodeCreative());
		getCommand("gma").setExecutor(new CommandGamemodeAdventure());
		getCommand("gmsp").setExecutor(new CommandGamemodeSpectator());
		getCommand("survival").setExecutor(new CommandGamemodeSurvival());
		getCommand("creative").setExecutor(new CommandGamemodeCreative());
		getCommand("adventure").setExecutor(new CommandGamemodeAdventure());
		getCommand("spectator").setExecutor(new CommandGamemodeSpectator());
	}
}
