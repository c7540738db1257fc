/*
 * Handles the event commands for players. openevent stores the caller's location, the event name
 * and three prizes in single-slot arrays and broadcasts the event. joinevent teleports the player
 * to that stored location, closeevent clears it, and togglebroadcast arms a flag that adds an
 * anonymous close announcement. All state lives in this one instance, so joinevent only succeeds
 * after an openevent, and only one event can be open until closeevent resets locationCounter to 0.
 */
package me.Miveren.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

	public class PluginCommandExecutor implements CommandExecutor {
		

		 /**
		  * Each array has one slot, index 0, for the single open event; between commands
		  * locationCounter is 0 when no event is open and 1 while one is.
		  */
		 public final Location[] eventLocations = new Location[1];
	     public final String[] eventNames = new String[1];
	     public final String[] PrizeNames = new String[1];
	     public final String[] PrizeNames1 = new String[1];
	     public final String[] PrizeNames2 = new String[1];
	     public int locationCounter = 0;
	     /**
	      * togglebroadcast sets this to 1 and closeevent resets it to 0, so one toggle covers a
	      * single close.
	      */
	     public int toggle = 0;
	         public Main plugin; //This references back to our main class so we can access it 
	        
	         public PluginCommandExecutor(Main plugin) {
	             this.plugin = plugin;
	         }
	        
	         public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	        	 // Console and other non-player senders are refused before the cast below, since
	        	 // every branch needs a Player.
	        	 if (!(sender instanceof Player)) {
	        		 sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Only players can use this command!");
	        		 return true;
	        	 }
	        	 Player player = (Player) sender;
	        	 player.getWorld();
				if (cmd.getName().equalsIgnoreCase("joinevent")) {
		        		// When no event has been opened, the slot holds null; any exception from
		        		// the teleport is reported as no open events, and control falls through to
		        		// the final return true.
		        		try {
		        		player.teleport(eventLocations[0]);
						sender.sendMessage(ChatColor.DARK_GRAY + Main.prefix + ChatColor.GOLD + "You have joined the event: " + ChatColor.GREEN + eventNames[0]);
						 return true;
		        		} catch(Exception ex) {
		        			sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GREEN + "There are no open events at this time!");
		        		}
		        	} else if (cmd.getName().equalsIgnoreCase("togglebroadcast")) {
		        		// Only a call made while toggle is 0 arms it; later calls before a close
		        		// just get the refusal message.
		        		if(toggle < 1) {
		        			sender.sendMessage(ChatColor.GREEN + "Players will no longer see your name as you host events");
		        			toggle++;
		        		}  else {
							sender.sendMessage(ChatColor.BLACK + "So close but no cigar!");
						}
					} else if (cmd.getName().equalsIgnoreCase("openevent")) {
		       		        // Five arguments are the minimum: the name, three prizes and a
		       		        // description of at least one word.
		       		        if (args.length < 5) {
		       		            sender.sendMessage(ChatColor.DARK_GRAY + "            [EE] " + ChatColor.GOLD + "MiverenEvents");
		       		            sender.sendMessage(ChatColor.GREEN + "Incorrect Usage!");
		       		            sender.sendMessage(ChatColor.GREEN + "/openevent [eventname] [prize1] [prize2] [prize3] [eventdescription]");
		       		            sender.sendMessage(ChatColor.GREEN + "EX: /openevent Log_Jump 3000 2000 1000 You jump logs and what not!");
		       		        } else {
		       		        	String prize = args[1];
		       		        	String prize1 = args[2];
		       		        	String prize2 = args[3];
		           		        String name = args[0];
		           		        String description = "";
		           		        StringBuilder s = new StringBuilder(300);
		           		        // Joins args 4 onward, each followed by a space, so 'You jump
		           		        // logs' becomes 'You jump logs '.
		           		        for(int x = 4; x < args.length; x++){
		           		            description = s.append(args[x]).append(" ").toString();
		       		       }
		           		        // Underscores become spaces, so Log_Jump is stored and broadcast
		           		        // as 'Log Jump'.
		           		        String name1 = name.replaceAll("_", " ");
		           		        
		           		     StringBuilder s1 = new StringBuilder(300);
		           		        for(int x = 1; x < args.length; x++){
		           		           name = s1.append(args[x]).append(" ").toString();
		           		        }
		           		        Location location = player.getLocation(); 
		           		        // The slot is filled only when locationCounter is 0; otherwise the
		           		        // open event is kept and the caller is told to close it first.
		           		        if (locationCounter <= 0) {
		           		            eventLocations[locationCounter] = location;
		           		            PrizeNames[locationCounter] = prize;
		           		            eventNames[locationCounter] = name1;
		           		            PrizeNames1[locationCounter] = prize1;
		           		            PrizeNames2[locationCounter] = prize2;
		           		            locationCounter = locationCounter + 1;
		           		            sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.DARK_GREEN + "Remember /closeevent to end it! * NOTE * Event's names must have a '_' in them for more than two words. EX. The_Log_Jump ");
		           		            sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.AQUA + player.getName() + ChatColor.GOLD +" Has Started the event " + ChatColor.GREEN + name1);
		           		            sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " +  ChatColor.GOLD + "Name" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + name1 + ChatColor.GOLD + ChatColor.GOLD);
		           		            sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Description" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN +  description);
		           		            // args[1], args[2] and args[3] are shown as 1st, 2nd and 3rd,
		           		            // for example 3000, 2000 and 1000.
		           		            sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Rewards " + ChatColor.GOLD +"1st" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + prize + ChatColor.GOLD + " 2nd" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + prize1 + ChatColor.GOLD + " 3rd" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + prize2 + ChatColor.DARK_BLUE);
		           		             sender.getServer().broadcastMessage(ChatColor.GREEN +"To join this event, type " + ChatColor.GRAY + "/joinevent ");
		           		         return true;
		           		        
		           		        } else {
		           		            sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GREEN + "Only one event can be open at a time! Type /closeevent to close the current one.");
		           		         return true;
		           		        }
		           		        
		           		    }
		        	}else if (cmd.getName().equalsIgnoreCase("closeevent")) {
		        		// Clearing the location and name means a later joinevent finds no
		        		// destination; the prize slots keep their old values.
		        		if(locationCounter >= 1) {
		        			locationCounter++;
		            		sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.AQUA + player.getName() + ChatColor.GREEN + " Has Closed the Event! ");
			        		eventLocations[0]=null;
			        		eventNames[0]=null;
			        		locationCounter = 0;
			        		// With the toggle armed, a second broadcast naming 'Someone' follows
			        		// the named one, and then the toggle resets.
			        		if(toggle >= 1) {
			        			locationCounter++;
			        			sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.AQUA + "Someone" + ChatColor.GREEN + " Has Closed the Event! ");
				        		eventLocations[0]=null;
				        		eventNames[0]=null;	
				        		locationCounter = 0;
				        		toggle=0;
			        		}
		        		}else{
		        			sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "There are no open events at this time!");
			        		return true;
		        	}
		        		return true;
		        	}
		        	// Every path returns true, so Bukkit never shows the command's usage text for
		        	// commands handled here.
		        	return true;
		        } 
}
