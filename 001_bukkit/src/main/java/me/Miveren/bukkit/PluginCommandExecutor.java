/*
 * Runs one player-hosted event at a time, kept in one-slot arrays and a counter that the four
 * event commands share because Main registers a single instance for all of them. openevent fills
 * the slots from the player's position and arguments and announces the event, joinevent teleports
 * a player to the stored position, advertevent rebroadcasts while an event is open, and closeevent
 * clears the location and name and resets the counter. Every reply begins with the prefix from the
 * plugin's config.
 */
package me.Miveren.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommandExecutor implements CommandExecutor{
	
	/**
	 * Main passes a Main, so Java picks the more specific Main overload below; this one stores
	 * nothing and leaves plugin null.
	 */
	public PluginCommandExecutor(final JavaPlugin plugin) {
		
		
		
	}
	/**
	 * Each array uses only index 0, the single event; locationCounter keeps writes from going past
	 * it.
	 */
	public final Location[] eventLocations = new Location[1];
	public final String[] eventNames = new String[1];
	public final String[] PrizeNames = new String[1];
	public final String[] PrizeNames1 = new String[1];
	public final String[] PrizeNames2 = new String[1];
	public final String[] Descriptions = new String[1];
	/**
	 * 0 means no event is open and 1 means one is; openevent writes only at 0 and then raises it
	 * to 1.
	 */
	public int locationCounter = 0;
	public int toggle = 0;
	public Main plugin;
	public PluginCommandExecutor(Main plugin) {
		this.plugin = plugin;
	}
	
	public void someMethod() {
		
		
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Every command needs a player sender; any other sender, such as the console, is told so.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GOLD + "Only players can use this command!");
			return true;
		}
		final Player player = (Player) sender;
		player.getWorld();
		if(cmd.getName().equalsIgnoreCase("joinevent")) {
			// Any exception from the teleport or the message goes to the catch and is reported as
			// no open event; the message follows the teleport, so a failed teleport never says the
			// player joined.
			try{
			player.teleport(eventLocations[0]);
			sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GREEN + "You have joined the event: " + ChatColor.GOLD + eventNames[0]);
			} catch (Exception ex) {
				sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GOLD + "There are no open events at this time!");
			}
		} else if(cmd.getName().equalsIgnoreCase("openevent")) {
			// Five arguments are the minimum: name, three prizes and at least one description
			// word; fewer prints the usage lines.
			if(args.length >= 5) {
				final String prize = args[1];
				final String prize1 = args[2];
				final String prize2 = args[3];
				String name = args[0];
				String description = "";
				StringBuilder s = new StringBuilder(300);
				
				// Each word from index 4 onward is appended with a trailing space and description
				// takes the builder's whole text, so "You jump logs" yields "You jump logs ".
				for (int x = 4; x < args.length; x++) {
					description = s.append(args[x]).append(" ").toString();
				}
				
				// Underscores stand in for spaces in the one-word name argument, so Log_Jump is
				// stored and shown as Log Jump.
				final String name1 = name.replaceAll("_", " ");
				StringBuilder s1 = new StringBuilder(300);
				
				for (int x = 1; x < args.length; x++) {
					name = s1.append(args[x]).append(" ").toString();
				}
				
				// The join point is wherever the opening player stands.
				final Location location = player.getLocation();
				// With the counter at 0 all six slots are written at index 0 and the counter
				// becomes 1, which the other three commands test.
				if(locationCounter <= 0){
					eventLocations[locationCounter] = location;
					PrizeNames[locationCounter] = prize;
					eventNames[locationCounter] = name1;
					Descriptions[locationCounter] = description;
					PrizeNames1[locationCounter] = prize1;
					PrizeNames2[locationCounter] = prize2;
					locationCounter++;
					sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.DARK_GREEN + "Remember /closeevent to end it! * NOTE * Event's names must have a '_' in them for more than two words. EX. The_Log_Jump ");
					sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.AQUA + player.getName() + ChatColor.GOLD + " Has Started the event " + ChatColor.GOLD + name1);
					sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GREEN + "Name" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD + name1 + ChatColor.GOLD + ChatColor.GOLD);
					sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GREEN + "Description" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD + description);
					// With the usage example this reads 1st: 3000 2nd: 2000 3rd: 1000.
					sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GREEN + "Rewards" + " " + ChatColor.GOLD + "1st" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD + prize + ChatColor.GOLD + " " + "2nd" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD + prize1 + ChatColor.GOLD + " " + "3rd" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD + prize2 + ChatColor.DARK_BLUE);
					sender.getServer().broadcastMessage(ChatColor.GOLD + "To join this event, type " + ChatColor.GRAY + "/joinevent ");
					
					
				} else {
					sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GREEN + "Only one event can be open at a time! Type /closeevent to close the current one.");
				}
				return true;
			} else {
				sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GOLD + "MiverenEvents");
				sender.sendMessage(ChatColor.GREEN + "Incorrect Usage!");
				sender.sendMessage(ChatColor.GREEN + "/openevent [eventname] [prize1] [prize2] [prize3] [eventdescription]");
				sender.sendMessage(ChatColor.GREEN + "EX: /openevent Log_Jump 3000 2000 1000 You jump logs and what not!");
			}
			
		} else if(cmd.getName().equalsIgnoreCase("closeevent")) {
			if(locationCounter >= 1) {
				locationCounter++;
				sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.AQUA + player.getName() + ChatColor.GOLD + " Has Closed the Event! ");
				// Only location and name are cleared; prizes and description stay until the next
				// openevent overwrites them.
				eventLocations[0] = null;
				eventNames[0] = null;
				// Back to 0 so openevent can start a new event.
				locationCounter = 0;
			} else {
				sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GOLD + "There are no open events at this time!");
			}
		} else if (cmd.getName().equalsIgnoreCase("advertevent")) {
			if(locationCounter >= 1){
				sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GREEN + "Type /joinevent now as " + player.getName() + " is hosting an event!");
			} else {
				sender.sendMessage(ChatColor.DARK_GRAY + "[" + Main.getInstance().getConfig().getString("prefix") + "] " + ChatColor.GOLD + "There is no event to advertise!");
			}
		} 
		// True on every path, unmatched command names included, so Bukkit never prints usage text
		// for these commands.
		return true;}
	

}
