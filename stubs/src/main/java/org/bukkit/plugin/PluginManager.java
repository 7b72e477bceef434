/* Stand-in for the Bukkit API (no registry serves it): only what this plug-in calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Calls every registered @EventHandler method whose parameter takes this event. A handler's
	 * exception is printed and the other handlers still run.
	 */
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						Bukkit.getServer().print("server", "Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
