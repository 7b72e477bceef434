/*
 * Builds the plugin's chat texts once, when the class is first initialized. Most are read from the
 * messages file through FilesManager.messagesString using dotted keys, have each '|' turned into a
 * line break and '&' codes translated, and many start with an already-built section prefix. The
 * error overloads and cmdDisabled send these texts to the console through the plugin instance, or
 * to a player.
 */
package me.cymevex.gamemode.Utils;

import me.cymevex.gamemode.Manager.FilesManager;
import me.cymevex.gamemode.SimpleGameMode;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class MessagesAddons extends ChatUtils{
	
	/**
	 * This is read during class initialization, so SimpleGameMode.getInstance() must already
	 * return the plugin before any constant here is first used.
	 */
	static SimpleGameMode sg = SimpleGameMode.getInstance();
	
	private static String defaultMessage = "Default.";
	/**
	 * The key read is "Default.Prefix", and unlike the other texts this one keeps '|' as a literal
	 * character.
	 */
	public static final String PREFIX = cc(FilesManager
			.messagesString(defaultMessage + "Prefix"));
	
	private static String commandMessage = cc("Commands."); 
	public static final String COMMAND_PREFIX = cc(FilesManager
			.messagesString(commandMessage + "Prefix").replace("|", "\n"));
	public static final String GAMEMODE_CHANGED = cc(FilesManager
			.messagesString(commandMessage + "Changed").replace("|", "\n"));
	public static final String GAMEMODE_OTHERSCHANGED = cc(FilesManager
			.messagesString(commandMessage + "OthersChanged").replace("|", "\n"));
	
	/**
	 * This key root makes the lookup below read "Commands.Syntax.DontExists".
	 */
	private static String syntax = cc(commandMessage + "Syntax.");
	public static final String COMMAND_NOTEXISTS = cc(COMMAND_PREFIX + 
			FilesManager.messagesString(syntax + "DontExists").replace("|", "\n"));
	
	public static String errorMessage = "Error.";
	public static final String ERROR_PREFIX = cc(FilesManager
			.messagesString(errorMessage + "Prefix").replace("|", "\n"));	
	/**
	 * Each error text starts with ERROR_PREFIX. Java forbids reading it by simple name in an
	 * initializer placed above its declaration, so it must stay declared first.
	 */
	public static final String NO_PERM_USE = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "NoPermUse").replace("|", "\n"));
	public static final String NO_PERM_CMD = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "NoPermPerformCmd").replace("|", "\n"));
	public static final String NO_PERM_BREAK = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "NoPermBreak").replace("|", "\n"));
	public static final String NEED_PLAYER = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "PlayerOnly").replace("|", "\n"));
	public static final String NOT_ONLINE = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "NotOnline").replace("|", "\n"));
	public static final String ARGUMENTS_NOTENOUGH = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "NotEnoughArguments").replace("|", "\n"));
	public static final String ARGUMENTS_TOOMUCH = cc(ERROR_PREFIX
			+ FilesManager.messagesString(errorMessage + "TooMuchArguments").replace("|", "\n"));
	
	
	private static String informationMessage = cc("Information.");
	public static final String INFORMATION_PREFIX = cc(FilesManager
			.messagesString(informationMessage + "Prefix").replace("|", "\n"));			
	public static final String PLAYER_GAMEMODE = cc(INFORMATION_PREFIX
			+ FilesManager.messagesString(informationMessage + "PlayerGameMode").replace("|", "\n"));
	public static final String TARGET_GAMEMODE = cc(INFORMATION_PREFIX
			+ FilesManager.messagesString(informationMessage + "TargetGameMode").replace("|", "\n"));
	
	
	
	
	
	
	
	
	/**
	 *  
	 * Messages
	 * 
	 */
	

	public static final String ERROR_START = cc("&f------&8[&4Error &5- &3Start&8]&f------");

	public static final String ERROR_END = cc("&f------&8[&4Error &5- &3End&8]&f------");

	public static final String CONTACT = cc(INFORMATION_PREFIX + "&7Please Contact Plugin Developers.");

	/**
	 * Every constant here is fixed once the class is initialized, so later edits to the messages
	 * file do not change these texts.
	 */
	public static final String PLEASE_RELOAD = cc(INFORMATION_PREFIX + "&7Please reload the plugin after you made changes.");

	public static final String COMMAND_DISABLED = cc(INFORMATION_PREFIX + "&7This command: &8'&b{COMMAND}&8' &7is &cdisabled&7!");
	
	public static final String ENABLE_DISABLE = cc(INFORMATION_PREFIX + "&7Enable or Disable ");
	public static final String ALREADY_ENABLE_DISABLE = cc(INFORMATION_PREFIX + "&7Already ");
	public static final String ENABLED = cc(" &6ENABLED!");
	public static final String DISABLED = cc(" &6DISABLED!");

    /**
     * 
     * Send Errors
     * 
     */
	/**
	 * 
	 * @param exception
	 * Like this:
	 *  catch (Exception e) {
	 *  MessagesAddons.error(e);
	 *  }
	 */
	public static final void error(Exception exception) {
		// Sends the prefix plus the exception's toString (class name and message) and the contact
		// hint, then prints the stack trace to standard error between the start and end markers.
		sg.cs(ERROR_PREFIX + exception);
		sg.cs(CONTACT);
		sg.cs(ERROR_START);
		exception.printStackTrace();
		sg.cs(ERROR_END);
	}
	/**
	 * 
	 * @param throwable
	 * Like this:
	 *  catch (Throwable t) {
	 *  MessagesAddons.error(t);
	 *  }
	 */
	public static final void error(Throwable throwable) {
		// Java picks the Exception overload for Exception arguments as the more specific match, so
		// this overload handles other Throwables, such as Errors.
		sg.cs(ERROR_PREFIX + throwable);
		sg.cs(CONTACT);
		sg.cs(ERROR_START);
		throwable.printStackTrace();
		sg.cs(ERROR_END);
	}
	
	/**
	 * 
	 * @param player
	 * @param command
	 * Plays a sound and sends the given message when a command is disabled.
	 */
	public static final void cmdDisabled(Player player, String command) {
		// Plays a quiet, low empty-bottle sound at the player's own position, with volume and
		// pitch both 0.5.
		player.playSound(player.getLocation(), Sound.ITEM_BOTTLE_EMPTY, 0.5f, 0.5f);
		// The command argument is the whole message; it is not placed into COMMAND_DISABLED here.
		player.sendMessage(cc(command));
	}
}
