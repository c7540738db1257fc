/*
 * Executor that holds a plugin reference and returns false for every command, so Bukkit answers
 * with the command's usage text.
 */
package me.Miveren.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ToggleCommand implements CommandExecutor{
	public Main plugin;
	
    public ToggleCommand(Main plugin) {
        this.plugin = plugin;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}

}
