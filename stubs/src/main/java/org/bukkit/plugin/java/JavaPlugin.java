// Stand-in for the Bukkit API's JavaPlugin; ConsoleHost fills in what a server gives a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	String name;
	Server server;
	URLClassLoader jar;
	File dataFolder;
	final Map<String, PluginCommand> commands = new HashMap<>();
	private Logger logger;
	private FileConfiguration config;

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Prints each record to the server's console behind the plug-in's name. */
	public Logger getLogger() {
		if (logger == null) {
			logger = Logger.getAnonymousLogger();
			logger.setUseParentHandlers(false);
			logger.addHandler(new Handler() {
				public void publish(LogRecord record) {
					server.out.println("[" + name + "] " + record.getMessage());
				}

				public void flush() {
				}

				public void close() {
				}
			});
		}
		return logger;
	}

	/** The command that plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** The data folder's config.yml over the defaults in the jar's config.yml. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				File file = new File(dataFolder, "config.yml");
				config = new FileConfiguration(FileConfiguration.read(file.exists() ? file.toURI().toURL() : null), FileConfiguration.read(jar.findResource("config.yml")));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		URL bundled = jar.findResource("config.yml");
		if (bundled == null) {
			throw new IllegalArgumentException("The plug-in's jar holds no config.yml");
		}
		dataFolder.mkdirs();
		try (InputStream in = bundled.openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
