/*
 * Drives the plug-in in ConsoleHost with a prefix built from colours: "§8[§6EE§8] " puts dark gray
 * brackets round a gold name. There is no @BeforeEach, so each test calls start itself. This lets
 * the last test write a config.yml into the data folder before the plug-in enables and reads it.
 * type clears the captured output first and returns only what its own line printed.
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
import java.nio.file.Files;

import org.bukkit.plugin.java.ConsoleHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs 004 in the stand-in host, as Alice and Bob type its commands. */
class EventCommandsTest {
	static final String OPEN = "Alice /openevent Log_Jump 3000 2000 1000 You jump logs";
	@TempDir
	File plugins;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleHost host;

	/**
	 * Enables the plug-in and brings Alice, then Bob, online. Call it once per test, before any
	 * type, since type needs host.
	 */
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
	void openEventBroadcastsTheEvent() throws Exception {
		start();
		assertTrue(type("Alice /openevent Log_Jump 3000").contains("to Alice: §aIncorrect Usage!"));
		String opened = type(OPEN);
		assertTrue(opened.contains("to Bob: §8[§6EE§8] §bAlice§6 Has Started the event §6Log Jump\n"));
		assertTrue(opened.contains("to Bob: §8[§6EE§8] §aDescription§8: §6You jump logs \n"));
		// Here the reward labels are green and the amounts gold, the reverse of the other runs.
		assertTrue(opened.contains("to Bob: §8[§6EE§8] §aRewards §a1st§8: §63000§a 2nd§8: §62000§a 3rd§8: §61000"));
		assertEquals("to Alice: §8[§6EE§8] §aOnly one event can be open at a time! Type /closeevent to close the current one.\n", type("Alice /openevent Other 1 2 3 x"));
	}

	@Test
	void joinEventTeleportsToTheOpenersSpot() throws Exception {
		start();
		assertEquals("to Bob: §8[§6EE§8] §6There are no open events at this time!\n", type("Bob /joinevent"));
		type(OPEN);
		assertNotSame(host.server.getPlayer("Alice").getLocation(), host.server.getPlayer("Bob").getLocation());
		assertTrue(type("Bob /joinevent").endsWith("to Bob: §8[§6EE§8] §aYou have joined the event: §6Log Jump\n"));
		assertSame(host.server.getPlayer("Alice").getLocation(), host.server.getPlayer("Bob").getLocation());
	}

	@Test
	void closeEventFreesTheSlot() throws Exception {
		start();
		assertEquals("to Alice: §8[§6EE§8] §6There are no open events at this time!\n", type("Alice /closeevent"));
		type(OPEN);
		assertEquals("to console: §8[§6EE§8] §6Only players can use this command!\n", type("/closeevent"));
		assertTrue(type("Alice /closeevent").contains("to Bob: §8[§6EE§8] §bAlice§6 Has Closed the Event! \n"));
		assertTrue(type("Bob /joinevent").contains("There are no open events at this time!"));
		assertTrue(type(OPEN).contains("Has Started the event"));
	}

	@Test
	void advertEventRepeatsTheEvent() throws Exception {
		start();
		assertEquals("to Bob: §8[§6EE§8] §6There is no event to advertise!\n", type("Bob /advertevent"));
		type(OPEN);
		String advert = type("Bob /advertevent");
		// The advert goes to every player, Alice first, and repeats the event name, description
		// and rewards that opening showed.
		assertTrue(advert.contains("to Alice: §8[§6EE§8] §a§6Log Jump is now being hosted!\n"));
		assertTrue(advert.contains("to Alice: §8[§6EE§8] §6Description: §aYou jump logs \n"));
		assertTrue(advert.contains("to Alice: §8[§6EE§8] §aRewards §a1st§8: §63000§a 2nd§8: §62000§a 3rd§8: §61000\n"));
		// The last line is Bob's own pointer to /joinevent, sent after the broadcast.
		assertTrue(advert.endsWith("to Bob: §aIf you want to join type §7/joinevent\n"));
	}

	@Test
	void configInTheDataFolderSetsPrefixAndColours() throws Exception {
		File config = new File(plugins, "MiverenEvents_004/config.yml");
		// The data folder takes its name from plugin.yml and must exist before the write.
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "prefix: Events\nprefixcolor: RED\nbracketcolor: BLUE\n");
		// Starting after the write means the first config read finds this file, not just the jar's
		// defaults.
		start();
		// A ChatColor code is its ordinal in hex: RED is 12, giving §c, and BLUE is 9, giving §9.
		// So the prefix reads "§9[§cEvents§9] ".
		assertEquals("to Bob: §9[§cEvents§9] §6There are no open events at this time!\n", type("Bob /joinevent"));
	}
}
