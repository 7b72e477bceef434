/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.command;

import java.util.List;

/**
 * A command that plugin.yml declares, with its aliases, run by the executor the plug-in sets.
 */
public class PluginCommand extends Command {
	private final List<String> aliases;
	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) {
		super(name);
		this.aliases = aliases;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
