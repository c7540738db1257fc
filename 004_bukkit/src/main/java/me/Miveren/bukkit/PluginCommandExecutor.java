/*
 * Runs one in-game event at a time through four player commands. openevent stores the sender's
 * location, a name, three prizes and a description in slot 0 of one-element arrays, then
 * broadcasts them. joinevent teleports the player to the stored location, advertevent rebroadcasts
 * the stored details, and closeevent clears the slot. locationCounter is the shared state: zero
 * means no event is open, and one or more means one is. Most messages start with a prefix whose
 * text and colors come from the config through Main.getInstance().
 */
package me.Miveren.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommandExecutor implements CommandExecutor {

	
	
	/**
	 * Stores nothing, so the plugin field stays null when built this way, and
	 * config is read through Main.getInstance() instead.
	 */
	public PluginCommandExecutor(JavaPlugin jp)
	{
		
	}

	/**
	 * Each array has length one, and only index 0 is ever written or read, so one event's data
	 * fits at a time.
	 */
	public final Location[] eventLocations = new Location[1]; 
	public final String[] eventNames = new String[1];
	
	public final String[] PrizeNames = new String[1];
	public final String[] PrizeNames1 = new String[1];
	public final String[] PrizeNames2 = new String[1];
	
	public final String[] Descriptions = new String[1];
	
	
	/**
	 * openevent writes at this index only while it is 0 and then raises it to 1. closeevent sets
	 * it back to 0.
	 */
	public int locationCounter = 0;
	public int toggle = 0;	
	public Main plugin;
	public void someMethod()
	{
		
	}
	public PluginCommandExecutor(Main plugin)
	{
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Both values must be ChatColor constant names, such as GOLD. ChatColor.valueOf throws on
		// any other text, and on a missing key, before any message is sent.
		String prefixcolor = Main.getInstance().getConfig().getString("prefixcolor");
		String bracketcolor = Main.getInstance().getConfig().getString("bracketcolor");
		// Console senders stop here, before the cast below and before any command branch runs.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GOLD+"Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		player.getWorld();
		if(cmd.getName().equalsIgnoreCase("joinevent")){
			// Any exception from the teleport or the message lands in the catch, which reports
			// that no event is open. Before the first openevent, eventLocations[0] is still null.
			try
			{
			player.teleport(eventLocations[0]);
			sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN+"You have joined the event: "+ChatColor.GOLD+eventNames[0]);
			} catch (Exception ex)
			{
				sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GOLD+"There are no open events at this time!");
			}
		}else if(cmd.getName().equalsIgnoreCase("openevent")){
			// Five arguments are the minimum: a name, three prizes and at least one description
			// word. For example, Log_Jump 3000 2000 1000 You jump logs gives the prizes 3000, 2000
			// and 1000 and the description "You jump logs " with a trailing space.
			if(args.length >= 5){
				String PrizeOne = args[1];
				String PrizeTwo = args[2];
				String PrizeThree = args[3];
				String eventName = args[0];
				String eventDescription = "";
				StringBuilder str = new StringBuilder(300);
				// Each pass reassigns the builder's whole text, so after the loop eventDescription
				// holds every word from index 4 on, each followed by one space.
				for(int i = 4; i<args.length; i++)
					eventDescription = str.append(args[i]).append(" ").toString();
				// Arguments are split on spaces, so a multi-word name must use underscores.
				// Log_Jump becomes "Log Jump", and that is the form stored and broadcast.
				String name = eventName.replaceAll("_", " ");
				StringBuilder str2 = new StringBuilder(300);
				for(int i =1; i<args.length; i++)
					eventName = str2.append(args[i]).append(" ").toString();
				// The opener's current position becomes the point that joinevent teleports players
				// to.
				Location theLocation = player.getLocation();
				
				// A second openevent while the counter is 1 goes to the else branch, and the
				// stored event stays unchanged.
				if(locationCounter <=0){
				
				
		        	
			        	// All six arrays are written at the same index, so advertevent can read a
			        	// consistent set from slot 0.
			        	eventLocations[locationCounter] = theLocation;
			        	PrizeNames[locationCounter] = PrizeOne;
			        	eventNames[locationCounter] = name;
			        	Descriptions[locationCounter] = eventDescription;
			        	
			        	PrizeNames1[locationCounter] = PrizeTwo;
			        	PrizeNames2[locationCounter] = PrizeThree;
			        	
			        	// A counter of 1 or more is what the checks in closeevent and
			        	// advertevent treat as an open event.
			        	locationCounter++;
			        	
			            
			            sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.DARK_GREEN+"Remember /closeevent to end it! * NOTE * Event's names must have a '_' in them for more than two words. EX. The_Log_Jump ");
			            
			            sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.AQUA+player.getName() +ChatColor.GOLD+ " Has Started the event " +ChatColor.GOLD+name);
			            
			            sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN+"Name" +ChatColor.DARK_GRAY+": "+ChatColor.GOLD+ name+ ""+ ChatColor.GOLD+""+ChatColor.GOLD);
			            
			            sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN + "Description" +ChatColor.DARK_GRAY+": "+ChatColor.GOLD+ eventDescription);
			            
			            sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN + "Rewards " + ChatColor.GREEN + "1st"  + ChatColor.DARK_GRAY + ": " +ChatColor.GOLD +  PrizeOne +ChatColor.GREEN+ " 2nd" + ChatColor.DARK_GRAY + ": "  +ChatColor.GOLD+ PrizeTwo + ChatColor.GREEN + " 3rd" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD + PrizeThree + ChatColor.DARK_BLUE);
			            
			            
			            // This line has no configured prefix, so it does not depend on the color
			            // settings.
			            sender.getServer().broadcastMessage(ChatColor.GOLD+"To join this event, type " +ChatColor.GRAY+"/joinevent ");
			        
			        return true;
		        }else
		        {
		        	sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN+"Only one event can be open at a time! Type /closeevent to close the current one.");
		        	return true;
		        }
		        	
		        
		        	                   
		        
				
			}else
			{
				
				// This branch handles fewer than five arguments. It stores nothing and leaves the
				// counter as it was.
				sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GOLD + "MiverenEvents");
				sender.sendMessage(ChatColor.GREEN + "Incorrect Usage!");
				sender.sendMessage(ChatColor.GREEN + "/openevent [eventname] [prize1] [prize2] [prize3] [eventdescription]");
				sender.sendMessage(ChatColor.GREEN + "EX: /openevent Log_Jump 3000 2000 1000 You jump logs and what not!");
				
				
				
			}
			
			
		}else if(cmd.getName().equalsIgnoreCase("closeevent")){
			// The counter is the only test here. The arrays are not checked for null.
			if(locationCounter >= 1)
			{
	            
	            locationCounter++;
	            sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.AQUA+player.getName() +ChatColor.GOLD+ " Has Closed the Event! ");
	            // Only the location and name are cleared here. The description and prizes keep
	            // their old values until the next openevent overwrites them. With the location
	            // null, joinevent then falls into its catch.
	            eventLocations[0] = null;
	            eventNames[0] = null;
	            // Setting the counter back to zero lets the next openevent pass its check.
	            locationCounter = 0;
	            
				
			}else{
				sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GOLD+"There are no open events at this time!");
			}
			
		}else if(cmd.getName().equalsIgnoreCase("advertevent")){
			
			// This reads the slot-0 values that openevent stored. It uses the underscore-free name
			// and the description with its trailing space.
			if(locationCounter >= 1)
			{
				
				
				sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN+ChatColor.GOLD +eventNames[0]+ " is now being hosted!");
				
				
				sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GOLD +"Description: "+ "" + ChatColor.GREEN + Descriptions[0]);
								
				sender.getServer().broadcastMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GREEN + "Rewards " + ChatColor.GREEN + "1st"  + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD
		 	            		+ PrizeNames[0] +ChatColor.GREEN+ " 2nd" +  ChatColor.DARK_GRAY + ": " + ChatColor.GOLD+ PrizeNames1[0] +ChatColor.GREEN+ " 3rd" + ChatColor.DARK_GRAY + ": " + ChatColor.GOLD +PrizeNames2[0]);
				
				
				sender.getServer().broadcastMessage(ChatColor.GREEN+"If you want to join type " +ChatColor.GRAY+"/joinevent");
				
				
	            
	            
	         
	       
	            
			}else
			{
				
				sender.sendMessage(ChatColor.valueOf(bracketcolor)+"["+ChatColor.valueOf(prefixcolor)+Main.getInstance().getConfig().getString("prefix")+ChatColor.valueOf(bracketcolor)+"] "+ChatColor.GOLD+"There is no event to advertise!");
			}
			
		}

		

		

		// Every path returns true, so Bukkit never falls back to showing the command's usage text,
		// even on the incorrect-usage branch.
		return true;
	}

}
