/*
 * Plugin entry point: stores itself in a static field when loaded so other classes can reach its
 * config, then on enable turns on config default copying, logs a startup line and binds the five
 * commands to executors.
 */
package me.Miveren.bukkit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	private static JavaPlugin instance;
	
	private PluginCommandExecutor myExecutor;

	
	public void onLoad() {
		// Bukkit calls onLoad before onEnable, so getInstance is already set when any command
		// runs.
		instance = this;
	}
	
	public static JavaPlugin getInstance() {
		return instance;
	} 
	
	
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		getLogger().info("MiverenEvent's are online!");
		// One executor serves four commands, so they share one event's state; MiscCommands answers togglebroadcast.
		myExecutor = new PluginCommandExecutor(this); 
		getCommand("openevent").setExecutor(myExecutor); 
		getCommand("advertevent").setExecutor(myExecutor);
		getCommand("closeevent").setExecutor(myExecutor);
		getCommand("togglebroadcast").setExecutor(new MiscCommands(this));
		getCommand("joinevent").setExecutor(myExecutor);
	}
	
	public void onDisable() {
		getLogger().info("MiverenEvents deactivated!");
	}

 
}
