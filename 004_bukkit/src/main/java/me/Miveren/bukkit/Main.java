/*
 * Binds four event commands to one shared executor on enable, and keeps the plug-in in a static
 * field for code with no reference to it.
 */
package me.Miveren.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static JavaPlugin instance;

	public void onLoad() {
		instance = this;
	}

	/**
	 * Null until onLoad runs; ConsoleHost calls onLoad before onEnable.
	 */
	public static JavaPlugin getInstance() {
		return instance;
	}

	public void onEnable() {
		getLogger().info("MiverenEvent's are online!");
		PluginCommandExecutor myExecutor = new PluginCommandExecutor(this);
		getCommand("openevent").setExecutor(myExecutor);
		getCommand("joinevent").setExecutor(myExecutor);
		getCommand("closeevent").setExecutor(myExecutor);
		getCommand("advertevent").setExecutor(myExecutor);
	}

	public void onDisable() {
		getLogger().info("MiverenEvents deactivated!");
	}
}
