// Stand-in for the Bukkit API's Player: a name, a spot, and the messages it gets printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private Location location;

	public Player(String name, Server server, Location location) {
		this.name = name;
		this.server = server;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/** Moves the player; there is nowhere to go without a location. */
	public void teleport(Location location) {
		if (location == null) {
			throw new IllegalArgumentException("location cannot be null");
		}
		this.location = location;
		server.out.println(name + " is now at " + location);
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("to " + name + ": " + message);
	}

	@Override
	public Server getServer() {
		return server;
	}
}
