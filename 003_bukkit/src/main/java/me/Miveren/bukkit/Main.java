/*
 * Plugin entry point: on enable it loads the config, copies the configured prefix into a static
 * field that the command executor reads, and routes four commands to one executor instance.
 */
package me.Miveren.bukkit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	private PluginCommandExecutor myExecutor;
	static String prefix="[SWaG]";
	
	  public void onEnable() {
	      saveDefaultConfig();
	      getConfig().options().copyDefaults(true);
		  prefix = getConfig().getString("prefix");
		  getLogger().info("MiverenEvent's are online!");
		  this.myExecutor = new PluginCommandExecutor(this);
	      // The instance is shared, so all four commands see the same open-event state.
	      getCommand("openevent").setExecutor(myExecutor);
	      getCommand("joinevent").setExecutor(myExecutor);
	      getCommand("closeevent").setExecutor(myExecutor);
	      getCommand("togglebroadcast").setExecutor(myExecutor);
  }

  public void onDisable() {
	  getLogger().info("MiverenEvents deactivated!");
	  saveConfig();
  }
  
	
}
