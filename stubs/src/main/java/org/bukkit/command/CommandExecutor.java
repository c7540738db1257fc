// Stand-in for the Bukkit API's CommandExecutor.
package org.bukkit.command;

public interface CommandExecutor {
	/** False makes the command answer with its usage. */
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
