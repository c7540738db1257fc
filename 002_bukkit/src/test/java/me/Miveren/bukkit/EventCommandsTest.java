/*
 * Drives the plug-in in ConsoleHost through a help command, then the same open, join and close
 * flow with gold and green swapped in the messages, and checks that the config file is written.
 * Each test gets a fresh temporary plugins folder. type returns only the console text of the line
 * it runs.
 */
package me.Miveren.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.ConsoleHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs 002 in the stand-in host, as Alice and Bob type its commands. */
class EventCommandsTest {
	static final String OPEN = "Alice /openevent Log_Jump 3000 2000 1000 You jump logs";
	@TempDir
	File plugins;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleHost host;

	@BeforeEach
	void start() throws Exception {
		host = new ConsoleHost(new File("target/classes"), plugins, new PrintStream(out, true, StandardCharsets.UTF_8));
		type("Alice");
		type("Bob");
	}

	String type(String line) {
		out.reset();
		host.type(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void eggspurtEventsListsTheCommands() {
		String help = type("Bob /eggspurtevents");
		// Only Bob gets the help: a header with the plug-in's name, then one green line per
		// command, ending with /joinevent and /closeevent.
		assertTrue(help.startsWith("to Bob: §8[EE] §6MiverenEvents\nto Bob: §aCommands:\n"));
		assertTrue(help.endsWith("to Bob: §a/joinevent\nto Bob: §a/closeevent\n"));
	}

	@Test
	void openEventBroadcastsTheEvent() {
		assertTrue(type("Alice /openevent Log_Jump 3000").contains("to Alice: §aIncorrect Usage!"));
		String opened = type(OPEN);
		assertTrue(opened.contains("to Bob: §8[EE] §bAlice§6 Has Started the event §aLog Jump\n"));
		assertTrue(opened.contains("to Bob: §8[EE] §6Description§8: §aYou jump logs \n"));
		assertTrue(opened.contains("to Bob: §8[EE] §6Rewards §61st§8: §a3000§6 2nd§8: §a2000§6 3rd§8: §a1000"));
		assertEquals("to Alice: §8[EE] §aOnly one event can be open at a time! Type /closeevent to close the current one.\n", type("Alice /openevent Other 1 2 3 x"));
	}

	@Test
	void joinEventTeleportsToTheOpenersSpot() {
		assertEquals("to Bob: §8[EE] §aThere are no open events at this time!\n", type("Bob /joinevent"));
		type(OPEN);
		assertNotSame(host.server.getPlayer("Alice").getLocation(), host.server.getPlayer("Bob").getLocation());
		// Bob's reply has no space after the prefix, unlike the other messages here.
		assertTrue(type("Bob /joinevent").endsWith("to Bob: §8[EE]§6You have joined the event: §aLog Jump\n"));
		assertSame(host.server.getPlayer("Alice").getLocation(), host.server.getPlayer("Bob").getLocation());
	}

	@Test
	void closeEventFreesTheSlot() {
		assertEquals("to Alice: §8[EE] §6There are no open events at this time!\n", type("Alice /closeevent"));
		type(OPEN);
		// A line that starts with "/" is sent by the console, which is refused because the command
		// needs a player.
		assertEquals("to console: §8[EE] §6Only players can use this command!\n", type("/closeevent"));
		assertTrue(type("Alice /closeevent").contains("to Bob: §8[EE] §bAlice§a Has Closed the Event! \n"));
		assertTrue(type("Bob /joinevent").contains("There are no open events at this time!"));
		assertTrue(type(OPEN).contains("Has Started the event"));
	}

	@Test
	void configIsSavedOnEnableAndDisable() {
		// The data folder is named after plugin.yml's name, so the config sits at
		// MiverenEvents_002/config.yml.
		File config = new File(plugins, "MiverenEvents_002/config.yml");
		// delete returns true only if enabling already wrote the file, and onDisable must then
		// write it again for the next assert to pass.
		assertTrue(config.delete());
		host.plugin.onDisable();
		assertTrue(config.exists());
	}
}
