/*
 * Boots the plug-in from target/classes in ConsoleHost before each test, with a fresh temporary
 * plugins folder, and drives it with typed lines whose first word picks the player. type clears
 * the captured output first, so its result holds only what that one line printed, one "to Name:
 * message" line per message. The prefix "§8[EE] " is dark gray, since a ChatColor code is its
 * ordinal in hex. The tests pin the usage rejection, the one-open-event rule, the teleport on
 * join, the close that frees the slot, and the advert.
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

/** Runs 001 in the stand-in host, as Alice and Bob type its commands. */
class EventCommandsTest {
	static final String OPEN = "Alice /openevent Log_Jump 3000 2000 1000 You jump logs";
	@TempDir
	File plugins;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleHost host;

	@BeforeEach
	void start() throws Exception {
		// ConsoleHost runs onLoad and onEnable here, so every test starts with the commands
		// already bound.
		host = new ConsoleHost(new File("target/classes"), plugins, new PrintStream(out, true, StandardCharsets.UTF_8));
		// A name alone only brings the player online: Alice is placed at x 0 and Bob at x 10, so
		// their spots differ, and broadcasts reach Alice before Bob.
		type("Alice");
		type("Bob");
	}

	String type(String line) {
		out.reset();
		host.type(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void openEventBroadcastsTheEventWithThePrefixFromConfig() {
		// With only a name and one reward, the plug-in answers with "Incorrect Usage!".
		assertTrue(type("Alice /openevent Log_Jump 3000").contains("to Alice: §aIncorrect Usage!"));
		String opened = type(OPEN);
		// Alice's private reminder must come before any broadcast line.
		assertTrue(opened.startsWith("to Alice: §8[EE] §2Remember /closeevent to end it!"));
		// The underscore in Log_Jump shows as a space, and each description word is followed by a
		// space.
		assertTrue(opened.contains("to Bob: §8[EE] §bAlice§6 Has Started the event §6Log Jump\n"));
		assertTrue(opened.contains("to Bob: §8[EE] §aDescription§8: §6You jump logs \n"));
		assertTrue(opened.contains("to Bob: §8[EE] §aRewards §61st§8: §63000§6 2nd§8: §62000§6 3rd§8: §61000"));
		assertEquals("to Alice: §8[EE] §aOnly one event can be open at a time! Type /closeevent to close the current one.\n", type("Alice /openevent Other 1 2 3 x"));
	}

	@Test
	void joinEventTeleportsToTheOpenersSpot() {
		assertEquals("to Bob: §8[EE] §6There are no open events at this time!\n", type("Bob /joinevent"));
		type(OPEN);
		assertNotSame(host.server.getPlayer("Alice").getLocation(), host.server.getPlayer("Bob").getLocation());
		assertTrue(type("Bob /joinevent").endsWith("to Bob: §8[EE] §aYou have joined the event: §6Log Jump\n"));
		// Holds by identity because teleport stores the very Location object taken from Alice when
		// the event opened.
		assertSame(host.server.getPlayer("Alice").getLocation(), host.server.getPlayer("Bob").getLocation());
	}

	@Test
	void closeEventFreesTheSlot() {
		assertEquals("to Alice: §8[EE] §6There are no open events at this time!\n", type("Alice /closeevent"));
		type(OPEN);
		assertEquals("to console: §8[EE] §6Only players can use this command!\n", type("/closeevent"));
		assertTrue(type("Alice /closeevent").contains("to Bob: §8[EE] §bAlice§6 Has Closed the Event! \n"));
		assertTrue(type("Bob /joinevent").contains("There are no open events at this time!"));
		assertTrue(type(OPEN).contains("Has Started the event"));
	}

	@Test
	void advertEventNamesTheSender() {
		assertEquals("to Bob: §8[EE] §6There is no event to advertise!\n", type("Bob /advertevent"));
		type(OPEN);
		assertTrue(type("Bob /advertevent").contains("to Alice: §8[EE] §aType /joinevent now as Bob is hosting an event!\n"));
	}

	@Test
	void toggleBroadcastAnswersWithItsUsage() {
		// This is plugin.yml's usage text with <command> replaced by the typed label, which
		// PluginCommand sends when the executor returns false.
		assertEquals("to Alice: /togglebroadcast\n", type("Alice /togglebroadcast"));
	}
}
