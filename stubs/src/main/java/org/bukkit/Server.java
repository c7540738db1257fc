// Stand-in for the Bukkit server: the players online and the console they print to.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server {
	public final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();

	public Server(PrintStream out) {
		this.out = out;
	}

	/** The player of that name, who comes online at a spot of their own the first time. */
	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, this, new Location(world, 10 * players.size(), 64, 0)));
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}
}
