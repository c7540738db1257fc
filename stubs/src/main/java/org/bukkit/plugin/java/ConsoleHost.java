// Stand-in for a Bukkit server's console: loads one plug-in jar and runs the commands that
// players type, one line each: a player's name, then the command, e.g. "Alice /joinevent", or a
// command alone, which the console itself types.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class ConsoleHost {
	public final Server server;
	public final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			server.out.println("to console: " + message);
		}

		public Server getServer() {
			return server;
		}
	};

	/** Loads the plug-in from its jar (or classes folder), its data folder under pluginsFolder, then calls onLoad and onEnable. */
	@SuppressWarnings("unchecked")
	public ConsoleHost(File pluginJar, File pluginsFolder, PrintStream out) throws Exception {
		server = new Server(out);
		URLClassLoader jar = new URLClassLoader(new URL[] { pluginJar.toURI().toURL() }, ConsoleHost.class.getClassLoader());
		Map<String, Object> description = FileConfiguration.read(jar.findResource("plugin.yml"));
		plugin = (JavaPlugin) jar.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.server = server;
		plugin.jar = jar;
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> plugin.commands.put(name.toLowerCase(), new PluginCommand(name, command.get("usage"))));
		plugin.onLoad();
		plugin.onEnable();
	}

	/** Runs one typed line; a name alone brings that player online, and a line that starts with "/" comes from the console. */
	public void type(String line) {
		boolean atConsole = line.trim().startsWith("/");
		String[] words = ((atConsole ? "console " : "") + line.trim()).split(" +");
		CommandSender sender = atConsole ? console : server.getPlayer(words[0]);
		if (words.length < 2) {
			return;
		}
		String label = words[1].replaceFirst("^/", "");
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + label);
			return;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		} catch (RuntimeException e) {
			server.out.println("/" + label + " by " + words[0] + " threw " + e);
		}
	}

	/** Arguments: the plug-in jar, and the folder for plug-in data folders (plugins by default). */
	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(new File(args[0]), new File(args.length > 1 ? args[1] : "plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				host.type(line);
			}
		}
		host.plugin.onDisable();
	}
}
