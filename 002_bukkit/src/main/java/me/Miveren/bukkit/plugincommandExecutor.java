/*
 * Runs a single server event through chat commands: /openevent records the opener's location, the
 * event name and three prizes, /joinevent teleports a player there, /closeevent clears the event,
 * and /eggspurtevents lists the commands. One instance handles all four commands, so the slot
 * arrays and locationCounter are shared state. locationCounter sets the order: an event must be
 * opened before it can be closed, and only one may be open at a time. Senders that are not players
 * are turned away before any command runs.
 */
package me.Miveren.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class plugincommandExecutor implements CommandExecutor {
	
/**
 * Each array has a single slot, and only index 0 is ever used; it holds the one open event.
 */
public final Location eventLocations[] = new Location[1]; //Creates instance for location
public final String eventNames[] = new String[1]; // The eventNames
public final String PrizeNames[] = new String[1]; // Prize 1st
public final String PrizeNames1[] = new String[1]; //Prize 2nd
public final String PrizeNames2[] = new String[1]; //Prize 3rd
/**
 * Is 0 while no event is open and 1 after /openevent; /closeevent sets it back to 0.
 */
public int locationCounter = 0; //Defines amount of event's
	
	public plugincommandExecutor(Main plugin) {
		this.plugin = plugin;
	}
	public Main plugin;
	



	/**
	 * Dispatches on cmd.getName(), compared case-insensitively, so aliases resolve to their base
	 * command name.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	

	{
		// Returning true marks the command as handled, so Bukkit prints no usage text.
		if (!(sender instanceof Player)) { //Only players can run these commands
			sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Only players can use this command!");
			return true;
		}
		Player p = (Player) sender; //Defines the sender
		p.getWorld();
		
		// The try statement is this if's whole body, and the else-if chain below attaches to this
		// if.
		if (cmd.getName().equalsIgnoreCase("joinevent")) //Command for joining
		try {
	            p.teleport(eventLocations[0]);
	            sender.sendMessage(ChatColor.DARK_GRAY + "[EE]" + ChatColor.GOLD + "You have joined the event: " + ChatColor.GREEN + eventNames[0]);
	        } catch (Exception ex) {
	        	// Any exception from the teleport or the message lands here and is reported to the
	        	// player as no open event.
	        	sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GREEN + "There are no open events at this time!"); //No one has started a event
	        }
	          
        	
             else if (cmd.getName().equalsIgnoreCase("eggspurtevents")) // Must spell this correctly or it wont recognize it!
			{ 
 
            	sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "MiverenEvents");
            	sender.sendMessage(ChatColor.GREEN + "Commands:");
				sender.sendMessage(ChatColor.GREEN + "/openevent [eventname] [prize1st] [prize2nd] [prize3rd] [eventdescription]"); // Commands
				sender.sendMessage(ChatColor.GREEN + "/joinevent");
				sender.sendMessage(ChatColor.GREEN + "/closeevent");
               

       
    } else if (cmd.getName().equalsIgnoreCase("openevent")) {
		

        
        
        // Needs a name, three prizes and at least one description word; for example, /openevent
        // Log_Jump 3000 2000 1000 You jump logs sets the prizes to 3000, 2000 and 1000.
        if (args.length >= 5) { // Requires 5 arguments
        	
        	String Prize = args[1]; //Creates a variable and sets it equal to 2nd arg.
        	String Prize1 = args[2];
        	String Prize2 = args[3];
                String name  = args[0]; //Creates a variable and sets it equal to 1st arg. 
                String description = ""; // The Description
                StringBuilder buffer = new StringBuilder(300);
				// Appends every word from index 4 with a trailing space and reassigns the whole
				// buffer on each pass, so the example yields "You jump logs " with a trailing
				// space.
				for (int i = 4; i < args.length; i++) {
					description = buffer.append(args[i]).append(" ").toString();
            }
                
                // Underscores stand in for spaces because arguments are split on spaces, so
                // Log_Jump becomes Log Jump.
                String eventName = name.replaceAll("_", " ");
                StringBuilder bufferName = new StringBuilder(300);
                for (int i = 1; i < args.length; i++) {
                        name = bufferName.append(args[i]).append(" ").toString();


                        }
               
                // The opener's own position is where /joinevent later teleports players.
                Location location = p.getLocation(); //Gets players current location (for tp)
                // Only slot 0 exists, so values are stored only while no event is open;
                // incrementing the counter to 1 blocks a second /openevent until /closeevent runs.
                if(locationCounter <= 0) { //Check the event counter
                    eventLocations[locationCounter] = location;
                    PrizeNames[locationCounter] = Prize;
                    eventNames[locationCounter] = eventName;
                    PrizeNames1[locationCounter] = Prize1;
                    PrizeNames2[locationCounter] = Prize2;
                    locationCounter++;
                    sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.DARK_GREEN + "Remember /closeevent to end it! * NOTE * Event's names must have a '_' in them for more than two words. EX. The_Log_Jump ");

                    sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.AQUA + p.getName() + ChatColor.GOLD + " Has Started the event " + ChatColor.GREEN + eventName);
                    
                    sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Name" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + eventName + ChatColor.GOLD + ChatColor.GOLD);
                    sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Description" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + description);
                    sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "Rewards "+ ChatColor.GOLD + "1st" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + Prize + ChatColor.GOLD + " 2nd" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + Prize1 + ChatColor.GOLD + " 3rd" + ChatColor.DARK_GRAY + ": " + ChatColor.GREEN + Prize2 + ChatColor.DARK_BLUE);
                   sender.getServer().broadcastMessage(ChatColor.GREEN + "To join this event, type " + ChatColor.GRAY + "/joinevent ");
              
                        }
                else {
                sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GREEN + "Only one event can be open at a time! Type /closeevent to close the current one.");
                } //The event is already open
        } else {

        	// Reached when fewer than five arguments are given; nothing is stored.
        	sender.sendMessage(ChatColor.DARK_GRAY + "            " + "[EE] " + ChatColor.GOLD + "MiverenEvents"); // Usage help
			sender.sendMessage(ChatColor.GREEN + "Incorrect Usage!");
			sender.sendMessage(ChatColor.GREEN + "/openevent [eventname] [prize1] [prize2] [prize3] [eventdescription]");
			sender.sendMessage(ChatColor.GREEN + "EX: /openevent Log_Jump 3000 2000 1000 You jump logs and what not!");
                                                                        
        }
        
       
} else if (cmd.getName().equalsIgnoreCase("closeevent")) //Used for /closeevent command
{
        // Closing works only after an open, when the counter is at least 1.
        if (locationCounter >= 1) { //Requires the counter to be > 0
                locationCounter++;
                sender.getServer().broadcastMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.AQUA + p.getName() + ChatColor.GREEN + " Has Closed the Event! ");
                
                // The location and name are cleared; the prize slots keep their old values until
                // the next /openevent overwrites them.
                eventLocations[0] = null; //Resets instance
                eventNames[0] = null;
                
                // Back to 0, so /openevent accepts a new event.
                locationCounter = 0;
                } else {
                sender.sendMessage(ChatColor.DARK_GRAY + "[EE] " + ChatColor.GOLD + "There are no open events at this time!"); // No one has opened a event
                        }
                                }

            // Every branch, including the help text and the failure messages, ends here and
            // returns true.
            return true;
                    
                        }
                

        }
