/*
 * Plugin entry point: on enable it stores itself in a static field, loads four YAML files from the
 * data folder (copying bundled defaults for any that are missing), registers listeners, wires the
 * simplegamemode command and four gamemode commands to their executors, and prints a banner to the
 * console. Each file has a matching getter, create, reload and save method working over a
 * FileConfiguration and File pair of fields. The banner reuses the plugin description read when
 * the object is constructed.
 */
package me.cymevex.gamemode;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.logging.Level;

import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCAdventure;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCCreative;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCSpectator;
import me.cymevex.gamemode.Commands.SubCommands.GameModes.SCSurvival;
import me.cymevex.gamemode.Commands.SubCommands.SCAbout;
import me.cymevex.gamemode.Commands.SubCommands.SCAdmin;
import me.cymevex.gamemode.Commands.SubCommands.SCGeneral;
import me.cymevex.gamemode.Commands.SubCommands.SCGui;
import me.cymevex.gamemode.Commands.SubCommands.SCInfo;
import me.cymevex.gamemode.Commands.SubCommands.SCRecreate;
import me.cymevex.gamemode.Commands.SubCommands.SCVersion;
import me.cymevex.gamemode.Listeners.SignListener;
import me.cymevex.gamemode.Manager.CommandManager;
import me.cymevex.gamemode.Manager.GUIPagesManager;
import me.cymevex.gamemode.Utils.ChatUtils;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleGameMode extends JavaPlugin {

	/**
	 * Field initializers run in declaration order, so pdf must stay above the prefix fields that
	 * read its name.
	 */
	public PluginDescriptionFile pdf = this.getDescription();

	private final String PREFIX_START = ChatUtils.cc("&8-[     &6" + this.pdf.getName() + "     &8]-");
	private final String PREFIX_FILES = ChatUtils.cc("&8-[     &6" + this.pdf.getName() + " &cFiles     &8]-");
	private final String PREFIX_END = ChatUtils.cc("&f------&8[&6" + this.pdf.getName() + "&8]&f------");

	/**
	 * Set only in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	static SimpleGameMode instance;

	@Override
	public void onEnable() {
		instance = this;

		cs(PREFIX_FILES);
		// Files load first: listeners and subcommands are built afterwards, and SCAbout reads its
		// settings in field initializers at construction time.
		registerFiles();
		registerEvents();
		registerCommands();
		enablePlugin(true);
	}

	@Override
	public void onDisable() {
		cs(PREFIX_START);
		enablePlugin(false);
	}

	public static SimpleGameMode getInstance() {
		return instance;
	}

	/**
	 * Every message passes through ChatUtils.cc before reaching the console, so callers may pass
	 * raw ampersand colour codes.
	 */
	public void cs(String msg) {
		ConsoleCommandSender cs = Bukkit.getConsoleSender();
		cs.sendMessage(ChatUtils.cc(msg));
	}

	/**
	 * Both branches print the same banner apart from the coloured Enabling or Disabling line.
	 */
	private boolean enablePlugin(boolean check) {
		if (check) {
			cs(PREFIX_START);
			cs("     &8Author&7: " + this.pdf.getAuthors());
			cs("     &aEnabling " + "&6" + this.pdf.getName() + " &7Plugin!");
			cs("     &8Version&7: &5(&6" + this.pdf.getVersion() + "&5)");
			cs(PREFIX_END);
		} else {
			cs(PREFIX_START);
			cs("     &8Author&7: " + this.pdf.getAuthors());
			cs("     &cDisabling " + "&6" + this.pdf.getName() + " &7Plugin!");
			cs("     &8Version&7: &5(&6" + this.pdf.getVersion() + "&5)");
			cs(PREFIX_END);
		}
		return check;
	}

	private void registerFiles() {
		// One try block covers all four loads, so an exception escaping one create method skips
		// the files after it; load errors inside each method are caught there instead.
		try {
			createSettings();
			createMessages();
			createParticles();
			createSounds();
		} catch (Exception ex) {
			MessagesAddons.error(ex);
		}
	}

	private void registerCommands() {
		try {
			// getCommand returns null for a command not declared in plugin.yml, and the resulting
			// exception lands in the catch below, skipping every registration after it.
			getCommand("simplegamemode").setExecutor(new CommandManager());
			// Each list holds the names under which CommandManager stores that subcommand
			// instance.
			CommandManager.addComand(new SCGeneral(), Arrays.asList(new String[] { "general", "help", "?" }));
			CommandManager.addComand(new SCInfo(), Arrays.asList(new String[] { "information", "info" }));
			CommandManager.addComand(new SCSurvival(), Arrays.asList(new String[] { "survival", "s" , "0" }));
			// The standalone survival command gets its own SCSurvival instance, separate from the
			// one stored in CommandManager; the same holds for creative, adventure and spectator.
			getCommand("survival").setExecutor(new SCSurvival());
			CommandManager.addComand(new SCCreative(), Arrays.asList(new String[] { "creative", "c" , "1" }));
			getCommand("creative").setExecutor(new SCCreative());
			CommandManager.addComand(new SCAdventure(), Arrays.asList(new String[] { "adventure", "a" , "2" }));
			getCommand("adventure").setExecutor(new SCAdventure());
			CommandManager.addComand(new SCSpectator(), Arrays.asList(new String[] { "spectator", "spec", "sp" , "3" }));
			getCommand("spectator").setExecutor(new SCSpectator());
			CommandManager.addComand(new SCGui(), Arrays.asList(new String[] { "gui", "g" }));
			CommandManager.addComand(new SCVersion(), Arrays.asList(new String[] { "version" }));
			CommandManager.addComand(new SCAbout(), Arrays.asList(new String[] { "about" }));
			CommandManager.addComand(new SCRecreate(), Arrays.asList(new String[] { "recreate" }));
			CommandManager.addComand(new SCAdmin(), Arrays.asList(new String[] { "admin" }));
		} catch (Exception ex) {
			MessagesAddons.error(ex);
		}
	}

	private void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		// This SCGui listener is a different object from the SCGui registered as a subcommand, so
		// the two share no instance fields.
		pm.registerEvents(new SCGui(), this);
		pm.registerEvents(new SignListener(), this);
		pm.registerEvents(new GUIPagesManager(), this);
	}

	private FileConfiguration settings;
	private File settingsFile;
	private FileConfiguration messages;
	private File messagesFile;
	private FileConfiguration particles;
	private File particlesFile;
	private FileConfiguration sounds;
	private File soundsFile;

	private String separator = "/";
	/**
	 * Particles and Sounds live in an Effects subfolder of the data folder, and the bundled
	 * resources use the same relative path. Jar resources are named with "/" on every system, and
	 * File takes "/" too.
	 */
	private String effectsPath = "Effects" + separator;
	/**
	 * Resolves to Effects/Particles.yml, used both as the path under the data folder and as the
	 * jar resource name.
	 */
	public String particlesPath = effectsPath + "Particles.yml";
	public String soundsPath = effectsPath + "Sounds.yml";

	//Settings \\
	public final FileConfiguration getSettings() {
		return this.settings;
	}
	private final void createSettings() {
		// On first start the file is missing; mkdirs creates the data folder, and saveResource
		// with false copies the bundled Settings.yml without overwriting an existing file.
		this.settingsFile = new File(getDataFolder(), "Settings.yml");
		if (!this.settingsFile.exists()) {
			this.settingsFile.getParentFile().mkdirs();
			cs("Settings.yml &cdoesn't exists&r, the plugin will generate one..");
			saveResource("Settings.yml", false);
		}
		// The field is assigned before loading, so after this method getSettings returns a
		// non-null configuration even if load fails; errors go to MessagesAddons.error.
		this.settings = new YamlConfiguration();
		try {
			this.settings.load(this.settingsFile);
			cs("All Settings.yml data is &afound&r, Loading...");
		}
		catch (Exception ex) {
			MessagesAddons.error(ex);
		}
	}
	public final void reloadSettings() {
		// loadConfiguration does not throw on a bad file but returns an empty configuration, and
		// it replaces the object, so code still holding the previous FileConfiguration keeps the
		// old values.
		this.settings = YamlConfiguration.loadConfiguration(this.settingsFile);
		InputStream defStream = getResource("Settings.yml");
		if (defStream == null) {
			return;
		}
		// Bundled defaults fill any key the disk file lacks; createSettings sets no defaults, so
		// this fallback only exists after a reload.
		this.settings.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
	}
	public final void saveSettings() {
		try {
			this.settings.save(this.settingsFile);
		} catch (Exception ex) {
			// Failures are logged at SEVERE with the exception rather than rethrown, so callers
			// cannot tell whether the save worked.
			getLogger().log(Level.SEVERE, "&cCould not&r save Settings.yml to " + this.settingsFile, ex);
		}
	}

	//Messages \\
	public final FileConfiguration getMessages() {
		return this.messages;
	}
	private final void createMessages() {
		this.messagesFile = new File(getDataFolder(), "Messages.yml");
		if (!this.messagesFile.exists()) {
			this.messagesFile.getParentFile().mkdirs();
			cs("Messages.yml &cdoesn't exists&r, the plugin will generate one..");
			saveResource("Messages.yml", false);
		}
		this.messages = new YamlConfiguration();
		try {
			this.messages.load(this.messagesFile);
			cs("All Message.yml data is &afound&r, Loading...");
		}
		catch (Exception ex) {
			MessagesAddons.error(ex);
		}
	}
	public final void reloadMessages() {
		this.messages = YamlConfiguration.loadConfiguration(this.messagesFile);
		InputStream defStream = getResource("Messages.yml");
		if (defStream == null) {
			return;
		}
		this.messages.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
	}
	public final void saveMessages() {
		try {
			this.messages.save(this.messagesFile);
		} catch (Exception ex) {
			getLogger().log(Level.SEVERE, "&cCould not&r save Message.yml to " + this.messagesFile, ex);
		}
	}

	//Particles \\
	public final FileConfiguration getParticles() {
		return this.particles;
	}
	private final void createParticles() {
		this.particlesFile = new File(getDataFolder(), this.particlesPath);
		if (!this.particlesFile.exists()) {
			// For Particles the parent is the Effects subfolder, which mkdirs creates along with
			// the data folder when needed.
			this.particlesFile.getParentFile().mkdirs();
			cs("Particles.yml &cdoesn't exists&r, the plugin will generate one..");
			saveResource(this.particlesPath, false);
		}
		this.particles = new YamlConfiguration();
		try {
			this.particles.load(this.particlesFile);
			cs("All Particles.yml data is &afound&r, Loading...");
		}
		catch (Exception ex) {
			MessagesAddons.error(ex);
		}
	}
	public final void reloadParticles() {
		this.particles = YamlConfiguration.loadConfiguration(this.particlesFile);
		// The lookup name equals the disk path, so the resource must be bundled at
		// Effects/Particles.yml for defaults to apply; a null stream leaves the reloaded
		// configuration without defaults.
		InputStream defStream = getResource(this.particlesPath);
		if (defStream == null) {
			return;
		}
		this.particles.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
	}
	public final void saveParticles() {
		try {
			this.particles.save(this.particlesFile);
		} catch (Exception ex) {
			getLogger().log(Level.SEVERE, "&cCould not&r save Particles.yml to " + this.particlesFile, ex);
		}
	}

	//Sounds \\
	public final FileConfiguration getSounds() {
		return this.sounds;
	}
	private final void createSounds() {
		// Same pattern as createParticles: a missing Effects/Sounds.yml is copied from the jar,
		// then loaded into a fresh YamlConfiguration.
		this.soundsFile = new File(getDataFolder(), this.soundsPath);
		if (!this.soundsFile.exists()) {
			this.soundsFile.getParentFile().mkdirs();
			cs("Sounds.yml &cdoesn't exists&r, the plugin will generate one..");
			saveResource(this.soundsPath, false);
		}
		this.sounds = new YamlConfiguration();
		try {
			this.sounds.load(this.soundsFile);
			cs("All Sounds.yml data is &afound&r, Loading...");
		}
		catch (Exception ex) {
			MessagesAddons.error(ex);
		}
	}
	public final void reloadSounds() {
		this.sounds = YamlConfiguration.loadConfiguration(this.soundsFile);
		InputStream defStream = getResource(this.soundsPath);
		if (defStream == null) {
			return;
		}
		this.sounds.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
	}
	/**
	 * Writes the in-memory sounds configuration to Effects/Sounds.yml, replacing the file on disk.
	 */
	public final void saveSounds() {
		try {
			this.sounds.save(this.soundsFile);
		} catch (Exception ex) {
			getLogger().log(Level.SEVERE, "&cCould not&r save Sounds.yml to " + this.soundsFile, ex);
		}
	}
}
