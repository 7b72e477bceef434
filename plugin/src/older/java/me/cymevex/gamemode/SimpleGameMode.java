/*
 * Plugin entry point. On enable it stores a static instance, loads Settings.yml, Messages.yml and
 * Particles.yml from the data folder, copying the bundled file when one is absent, registers
 * listeners, binds the main command and its subcommand aliases, and prints a banner to the
 * console. Each YAML file has get, reload and save methods over a File and FileConfiguration pair
 * that its create method sets up, so create must run before the others.
 */
package me.cymevex.gamemode;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.logging.Level;

import me.cymevex.gamemode.Commands.SubCommands.SCAbout;
import me.cymevex.gamemode.Commands.SubCommands.SCAdmin;
import me.cymevex.gamemode.Commands.SubCommands.SCAdventure;
import me.cymevex.gamemode.Commands.SubCommands.SCCreative;
import me.cymevex.gamemode.Commands.SubCommands.SCGeneral;
import me.cymevex.gamemode.Commands.SubCommands.SCGui;
import me.cymevex.gamemode.Commands.SubCommands.SCInfo;
import me.cymevex.gamemode.Commands.SubCommands.SCRSettings;
import me.cymevex.gamemode.Commands.SubCommands.SCSpectator;
import me.cymevex.gamemode.Commands.SubCommands.SCSurvival;
import me.cymevex.gamemode.Commands.SubCommands.SCVersion;
import me.cymevex.gamemode.Listeners.SignListener;
import me.cymevex.gamemode.Manager.CommandManager;
import me.cymevex.gamemode.Utils.ChatUtils;
import me.cymevex.gamemode.Utils.MessagesAddons;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleGameMode extends JavaPlugin{
	/**
	 * Field initializers run in declaration order, so pdf is set before the prefix fields below
	 * read its name.
	 */
	public PluginDescriptionFile pdf = getDescription();
	
	private final String PREFIX_START = ChatUtils.cc("&8-[     &6" + pdf.getName() + "     &8]-");
	private final String PREFIX_FILES = ChatUtils.cc("&8-[     &6" + pdf.getName() + " &cFiles     &8]-");
	private final String PREFIX_END   = ChatUtils.cc("&f------&8[&6" + pdf.getName() + "&8]&f------");
	/**
	 * Set in onEnable, so getInstance returns null before the plugin is enabled.
	 */
	static SimpleGameMode instance;
	
	/**
	 * registerFiles runs first so the YAML files exist and are loaded before listeners and
	 * subcommand objects are constructed.
	 */
	public void onEnable(){
		instance = this;
		cs(PREFIX_FILES);
		registerFiles();
		registerEvents();
		registerCommands();
		enablePlugin(true);
	}
	
	public void onDisable(){
		// enablePlugin(false) prints PREFIX_START again, so the disable banner shows that header
		// twice.
		cs(this.PREFIX_START);
		enablePlugin(false);
	}
	
	public static SimpleGameMode getInstance(){
		return instance;
	}
	
	
	/**
	 * Messages may carry &-codes; they are translated with ChatUtils.cc before being sent to the
	 * console.
	 */
	public void cs(String msg){
		ConsoleCommandSender cs = Bukkit.getConsoleSender();
		cs.sendMessage(ChatUtils.cc(msg));
	}
	
	/**
	 * The return value is just the argument. The branches differ only in the Enabling or Disabling
	 * line, and getAuthors() prints in list form, such as [Name].
	 */
	private boolean enablePlugin(boolean check){
		if(check){
			cs(this.PREFIX_START);
			cs("     &8Author&7: " + pdf.getAuthors());
			cs("     &aEnabling &6" + pdf.getName() + " &7Plugin!");
			cs("     &8Version&7: &5(&6" + pdf.getVersion() + "&5)");
			cs(this.PREFIX_END);
			return check;
		}else{
			cs(this.PREFIX_START);
			cs("     &8Author&7: " + pdf.getAuthors());
			cs("     &cDisabling &6" + pdf.getName() + " &7Plugin!");
			cs("     &8Version&7: &5(&6" + pdf.getVersion() + "&5)");
			cs(this.PREFIX_END);
			return check;
		}
	}
	
	/**
	 * Load errors are caught inside each create method; only an exception escaping one, for
	 * example from saveResource, lands here, and it skips the files after it.
	 */
	private void registerFiles(){
		try{
			createSettings();
			createMessages();
			createParticles();
		}catch(Exception e){
			MessagesAddons.error(e);
		}
	}
	
	/**
	 * One try covers every registration, so an exception stops the rest; getCommand returns null
	 * for a name missing from plugin.yml, and the setExecutor call on it would then throw.
	 */
	private void registerCommands(){
		try{
/*
 * General Command
 */
			
			getCommand("simplegamemode").setExecutor(new CommandManager());
			
			CommandManager.addComand(new SCGeneral(), Arrays.asList("general", "help", "?"));
			
			CommandManager.addComand(new SCInfo(), Arrays.asList("information", "info"));
/*
 * GameMode 
 */
			
			CommandManager.addComand(new SCSurvival(), Arrays.asList("survival", "s"));
			// A separate instance executes the standalone /survival command, apart from the one
			// added under the main command's aliases; the other game modes follow the same
			// pattern.
			getCommand("survival").setExecutor(new SCSurvival());
			
			CommandManager.addComand(new SCCreative(), Arrays.asList("creative", "c"));
			getCommand("creative").setExecutor(new SCCreative());
			
			CommandManager.addComand(new SCAdventure(), Arrays.asList("adventure", "a"));
			getCommand("adventure").setExecutor(new SCAdventure());
			
			CommandManager.addComand(new SCSpectator(), Arrays.asList("spectator", "spec", "sp"));
			getCommand("spectator").setExecutor(new SCSpectator());
			
/*
 * GUI
 */
			
			CommandManager.addComand(new SCGui(), Arrays.asList("gui", "g"));
			
/*
 * Simple GM
 */
			
			CommandManager.addComand(new SCVersion(), Arrays.asList("version"));
			
			CommandManager.addComand(new SCAbout(), Arrays.asList("about"));
			
			CommandManager.addComand(new SCRSettings(), Arrays.asList("recreate"));
			
			CommandManager.addComand(new SCAdmin(), Arrays.asList("admin"));
			
		}catch(Exception e){
			MessagesAddons.error(e);
		}
	}
	
	private void registerEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		// The listener instance is not the SCGui added as a subcommand, so fields set on one are
		// not seen by the other.
		pm.registerEvents(new SCGui(), this);
		pm.registerEvents(new SignListener(), this);
	}
/*
 * FILES
 */
/*
 * --- Settings.yml ---
 */
	
	private File settingsFile;
	private FileConfiguration settings;
	

    public final FileConfiguration getSettings(){
    	return this.settings;
    }
    
    /**
     * saveResource with false copies the bundled file without overwriting. The configuration is
     * created before the try, so a failed load leaves settings as an empty configuration rather
     * than null.
     */
    private final void createSettings(){
    	settingsFile = new File(getDataFolder(), "Settings.yml");
    	
        if(!settingsFile.exists()){
        	settingsFile.getParentFile().mkdirs();
            cs("Settings.yml &cdoesn't exists&r, the plugin will generate one..");
            saveResource("Settings.yml", false);
         }
	    settings = new YamlConfiguration();
	    try{
	    	settings.load(settingsFile);
	    	cs("All Settings.yml data is &afound&r, Loading...");
	    }catch(Exception e){
        	MessagesAddons.error(e);
	    }
    }
    
    public final void reloadSettings(){
        // loadConfiguration does not throw for an unreadable file, so settings is always replaced;
        // settingsFile must already be set by createSettings.
        settings = YamlConfiguration.loadConfiguration(settingsFile);
     
        InputStream defStream = this.getResource("Settings.yml");
        if(defStream == null){
        	return;
        }
        // With the bundled file as defaults, a key missing from the disk copy falls back to the
        // bundled value.
        settings.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
    }
    
    public final void saveSettings(){
        try{
        	// Writes the in-memory settings over the file on disk, so edits made in the file since
        	// the last load are lost.
        	settings.save(settingsFile);
        }catch(Exception e){
        	getLogger().log(Level.SEVERE, "&cCould not&r save Settings.yml to " + settingsFile, e);
        }
    }


/*
 * --- Messages.yml ---
 */
    
    private File messagesFile;
    private FileConfiguration messages;
    
    public final FileConfiguration getMessages(){
        return this.messages;
    }

    /**
     * Same steps as createSettings, applied to Messages.yml.
     */
    private final void createMessages(){
        messagesFile = new File(getDataFolder(), "Messages.yml");
     
        if(!messagesFile.exists()){
            messagesFile.getParentFile().mkdirs();
            cs("Messages.yml &cdoesn't exists&r, the plugin will generate one..");
            saveResource("Messages.yml", false);
         }
	    messages = new YamlConfiguration();
	    try{
	    	messages.load(messagesFile);
	    	cs("All Message.yml data is &afound&r, Loading...");
	    }catch(Exception e){
        	MessagesAddons.error(e);
	    }
    }

    /**
     * Mirrors reloadSettings for Messages.yml, with the bundled copy as defaults.
     */
    public final void reloadMessages(){
        messages = YamlConfiguration.loadConfiguration(messagesFile);
     
        InputStream defStream = this.getResource("Messages.yml");
        if (defStream == null){
        	return;
        }
        messages.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
    }

    public final void saveMessage(){
        try{
        	messages.save(messagesFile);
        }catch(Exception e){
        	getLogger().log(Level.SEVERE, "&cCould not&r save Message.yml to " + messagesFile, e);
        }
    }
    
/*
 * --- Particles.yml ---
 */
    
    private File particlesFile;
    private FileConfiguration particles;
    
    public final FileConfiguration getParticles(){
        return this.particles;
    }

    /**
     * Same steps as createSettings, applied to Particles.yml.
     */
    private final void createParticles(){
        particlesFile = new File(getDataFolder(), "Particles.yml");
     
        if (!particlesFile.exists()){
            particlesFile.getParentFile().mkdirs();
            cs("Particles.yml &cdoesn't exists&r, the plugin will generate one..");
            saveResource("Particles.yml", false);
         }
	    particles = new YamlConfiguration();
	    try{
	    	particles.load(particlesFile);
	    	cs("All Particles.yml data is &afound&r, Loading...");
	    }catch(Exception e){
        	MessagesAddons.error(e);
	    }
    }

    /**
     * Mirrors reloadSettings for Particles.yml; returns with no defaults if the jar lacks the
     * resource.
     */
    public final void reloadParticles(){
        particles = YamlConfiguration.loadConfiguration(particlesFile);
     
        InputStream defStream = this.getResource("Particles.yml");
        if (defStream == null){
        	return;
        }
        particles.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defStream, Charsets.UTF_8)));
    }

    /**
     * Like saveSettings, this overwrites Particles.yml with the in-memory values and logs any
     * failure.
     */
    public final void saveParticles(){
        try{
        	particles.save(particlesFile);
        }catch(Exception e){
        	getLogger().log(Level.SEVERE, "&cCould not&r save Particles.yml to " + particlesFile, e);
        }
    }
    
/*
 * END FILES
 */
    
}
