/*
 * Executor that keeps the plugin but handles nothing: onCommand returns false on every call, so
 * Bukkit shows the command's usage text.
 */
package me.Miveren.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MiscCommands implements CommandExecutor{
	public Main plugin;
	
	public MiscCommands(Main plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}
