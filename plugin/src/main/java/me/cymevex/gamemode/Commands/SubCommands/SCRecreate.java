/*
 * Handles the recreate subcommand, which deletes one or all of the plugin's four YAML files
 * (settings, messages, particles, sounds) and writes a fresh copy of the bundled default in its
 * place. onExecute checks the sender, the enable switch from settings and the permissions. For
 * each chosen file it then runs the same three steps: delete the file, call a create helper that
 * copies the default and loads it into a field, and call the plugin's matching save method.
 * Configuration flags and sound values are read once when the object is built, so later edits to
 * the settings are not seen by an existing instance.
 */
package me.cymevex.gamemode.Commands.SubCommands;

import java.io.File;

import me.cymevex.gamemode.Commands.SubCommand;
import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.MessagesAPI.Desc;
import me.cymevex.gamemode.MessagesAPI.Perm;
import me.cymevex.gamemode.MessagesAPI.Usage;
import me.cymevex.gamemode.SimpleGameMode;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SCRecreate extends SubCommand {

	/**
	 * Base permission every caller needs; each file also has its own permission, checked further
	 * down.
	 */
	@Override
	public String getPermission() { return Perm.getPerm(Perm.PermType.SGM_RELOAD); }

	public static final String getUsage() { return Usage.getUsage("", Usage.UsageType.SG_RELOAD); }

	public static final String getDescription() { return Desc.getDesc(Desc.DescType.SG_RELOAD); }

	/**
	 * Enable switch read once at construction; when false, players get the disabled message
	 * instead of running the command.
	 */
	boolean check = FilesManager.settingsBoolean("Commands.Recreate");

	SimpleGameMode plugin = SimpleGameMode.getInstance();

	/**
	 * Paths of the particles and sounds files relative to the plugin data folder, copied from the
	 * plugin when this object is built.
	 */
	String particlesPath = plugin.particlesPath;
	String soundsPath = plugin.soundsPath;

	File settingsFile;
	File messagesFile;
	File particlesFile;
	File soundsFile;

	FileConfiguration settings;
	FileConfiguration messages;
	FileConfiguration particles;
	FileConfiguration sounds;

	// General Sounds

	String generalSoundsPath = "Sounds.General";
	boolean generalSoundEnabled = FilesManager.settingsBoolean(generalSoundsPath + ".Use");

	boolean tooMuchArgsSoundEnabled = FilesManager.settingsBoolean(generalSoundsPath + ".TooMuchArguments.Use");
	String tooMuchArgsSound = FilesManager.settingsString(generalSoundsPath + ".TooMuchArguments.Sound");
	/**
	 * The integer setting is widened to float for playSound, so a configured volume of 1 becomes
	 * 1.0f.
	 */
	float tooMuchArgsVolume = FilesManager.settingsInteger(generalSoundsPath + ".TooMuchArguments.Volume");
	float tooMuchArgsPitch = FilesManager.settingsInteger(generalSoundsPath + ".TooMuchArguments.Pitch");

	@Override
	public void onExecute(CommandSender cs, Command cmd, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(check) {
				Location loc = p.getLocation();
				if(p.hasPermission(getPermission())) {
					// A bare recreate with no file name only shows the usage line.
					if((args[0].equalsIgnoreCase("recreate")) && args.length == 1) {
						p.sendMessage(getUsage());
						return;
					} else if(args.length == 2) {
						if(args[1].equalsIgnoreCase("settings")) {
							if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_SETTINGS))) {
								settingsFile = new File(plugin.getDataFolder(), "Settings.yml");
								settings = new YamlConfiguration();

								// Deleting first matters: the create helper only copies the
								// default when the file is missing, and saveResource is called
								// with replace set to false, so an existing file would be kept as
								// it is.
								settingsFile.delete();
								createSettings();
								plugin.saveSettings();

								p.sendMessage(cc(INFORMATION_PREFIX + "&7Recreated &8[&7Settings.yml&8]&7!"));
							} else {
								p.sendMessage(NO_PERM_CMD);
							}
						} else if(args[1].equalsIgnoreCase("messages")) {
							if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_MESSAGES))) {
								messagesFile = new File(plugin.getDataFolder(), "Messages.yml");
								messages = new YamlConfiguration();

								messagesFile.delete();
								createMessages();
								plugin.saveMessages();

								p.sendMessage(cc(INFORMATION_PREFIX + "&7Recreated &8[&7Messages.yml&8]&7!"));
							} else {
								p.sendMessage(NO_PERM_CMD);
							}
						} else if(args[1].equalsIgnoreCase("particles")) {
							if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_PARTICLES))) {
								particlesFile = new File(plugin.getDataFolder(), particlesPath);
								particles = new YamlConfiguration();

								particlesFile.delete();
								createParticles();
								plugin.saveParticles();

								p.sendMessage(cc(INFORMATION_PREFIX + "&7Recreated &8[&7Particles.yml&8]&7!"));
							} else {
								p.sendMessage(NO_PERM_CMD);
							}
						} else if(args[1].equalsIgnoreCase("sounds")) {
							if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_SOUNDS))) {
								soundsFile = new File(plugin.getDataFolder(), soundsPath);
								sounds = new YamlConfiguration();

								soundsFile.delete();
								createSounds();
								plugin.saveSounds();

								p.sendMessage(cc(INFORMATION_PREFIX + "&7Recreated &8[&7Sounds.yml&8]&7!"));
							} else {
								p.sendMessage(NO_PERM_CMD);
							}
						} else if(args[1].equalsIgnoreCase("all")) {
							// Rebuilds all four files in order: settings, messages, particles,
							// sounds. Each one is deleted, copied from the default and reloaded
							// before the next begins, so it takes the permission of each file.
							if(p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_SETTINGS)) && p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_MESSAGES))
									&& p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_PARTICLES)) && p.hasPermission(Perm.getPerm(Perm.PermType.SGM_RELOAD_SOUNDS))) {
								settingsFile = new File(plugin.getDataFolder(), "Settings.yml");
								settings = new YamlConfiguration();

								settingsFile.delete();
								createSettings();
								plugin.saveSettings();

								messagesFile = new File(plugin.getDataFolder(), "Messages.yml");
								messages = new YamlConfiguration();

								messagesFile.delete();
								createMessages();
								plugin.saveMessages();

								particlesFile = new File(plugin.getDataFolder(), particlesPath);
								particles = new YamlConfiguration();

								particlesFile.delete();
								createParticles();
								plugin.saveParticles();

								soundsFile = new File(plugin.getDataFolder(), soundsPath);
								sounds = new YamlConfiguration();

								soundsFile.delete();
								createSounds();
								plugin.saveSounds();

								// The reload-all description is reused, with Recreates changed to
								// Recreated so it reports the finished action.
								p.sendMessage(cc(INFORMATION_PREFIX + Desc.getDesc(Desc.DescType.SG_RELOAD_ALL).replace("Recreates", "Recreated")));
							} else {
								p.sendMessage(NO_PERM_CMD);
							}
						}
					} else if(args.length > 2) {
						p.sendMessage(ARGUMENTS_TOOMUCH + getUsage());
						if(generalSoundEnabled && tooMuchArgsSoundEnabled) {
							// Sound.valueOf throws IllegalArgumentException when the configured
							// name is not an exact Sound constant.
							p.playSound(loc, Sound.valueOf(tooMuchArgsSound), tooMuchArgsVolume, tooMuchArgsPitch);
						} else if(generalSoundEnabled && !tooMuchArgsSoundEnabled) {
							return;
						}
						return;
					}
				} else {
					p.sendMessage(NO_PERM_CMD);
				}
			} else {
				// The first argument takes the place of {COMMAND} in the disabled message.
				cmdDisabled(p, COMMAND_DISABLED.replace("{COMMAND}", args[0]));
			}
		} else {
			cs.sendMessage(NEED_PLAYER);
		}
	}

	/**
	 * Used by both the single-file path and the all path: builds the file handle, copies the
	 * bundled Settings.yml out of the plugin jar if the file is absent, then loads it into a new
	 * settings config.
	 */
	private final void createSettings() {
		settingsFile = new File(plugin.getDataFolder(), "Settings.yml");
		if(!settingsFile.exists()) {
			settingsFile.getParentFile().mkdirs();
			plugin.saveResource("Settings.yml", false);
		}
		settings = new YamlConfiguration();
		try {
			settings.load(settingsFile);
		} catch (Exception e) {
			// The error is passed to MessagesAddons.error and not rethrown, so onExecute still
			// goes on to the save call and the success message.
			MessagesAddons.error(e);
		}
	}

	/**
	 * Same steps as createSettings, for Messages.yml.
	 */
	private final void createMessages() {
		messagesFile = new File(plugin.getDataFolder(), "Messages.yml");
		if(!messagesFile.exists()) {
			messagesFile.getParentFile().mkdirs();
			plugin.saveResource("Messages.yml", false);
		}
		messages = new YamlConfiguration();
		try {
			messages.load(messagesFile);
		} catch (Exception e) {
			MessagesAddons.error(e);
		}
	}

	/**
	 * Same steps for the particles file, whose name comes from particlesPath.
	 */
	private final void createParticles() {
		particlesFile = new File(plugin.getDataFolder(), particlesPath);
		if(!particlesFile.exists()) {
			// Creates the data folder and any folder inside particlesPath, so saveResource has
			// somewhere to write.
			particlesFile.getParentFile().mkdirs();
			plugin.saveResource(particlesPath, false);
		}
		particles = new YamlConfiguration();
		try {
			particles.load(particlesFile);
		} catch(Exception e) {
			MessagesAddons.error(e);
		}
	}

	/**
	 * Same steps for the sounds file at soundsPath; its load errors are handled the same way.
	 */
	private final void createSounds() {
		soundsFile = new File(plugin.getDataFolder(), soundsPath);
		if(!soundsFile.exists()) {
			soundsFile.getParentFile().mkdirs();
			plugin.saveResource(soundsPath, false);
		}
		sounds = new YamlConfiguration();
		try {
			sounds.load(soundsFile);
		} catch(Exception e) {
			MessagesAddons.error(e);
		}
	}

}
