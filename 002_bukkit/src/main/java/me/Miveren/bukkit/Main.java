/*
 * Plugin entry point: on enable it writes the default config values to disk and hands four event
 * commands to one executor, and on disable it saves the config again.
 */
package me.Miveren.bukkit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
private plugincommandExecutor myExecutor;

	@Override
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig();
		getLogger().info("MiverenEvent's are online!");
		
		// One executor instance serves all four commands, so they share its event state.
		myExecutor = new plugincommandExecutor(this);
		this.getCommand("openevent").setExecutor(myExecutor);
		this.getCommand("joinevent").setExecutor(myExecutor);
		this.getCommand("closeevent").setExecutor(myExecutor);
		this.getCommand("eggspurtevents").setExecutor(myExecutor);	
	}

		
	@Override
	public void onDisable() {
		getLogger().info("MiverenEvents deactivated!");
		saveConfig();
			}
	}
