/*
 * Builds a MinecraftServer that loads the mod and registers its commands, then runs command lines
 * under a sender's name and checks both the numeric result and the printed text. Standard output
 * is redirected into a buffer, so the messages each sender sees and the ability updates sent to
 * players can be compared as strings. Steve has level 2, Alex level 0, and the name Server runs as
 * the console at level 4 with no player.
 */
package eu.renvitro.slashfly;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRules;

import org.junit.Before;
import org.junit.Test;

public class SlashFlyTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Steve can run fly and Alex cannot, as flyNeedsGamemaster checks.
	 */
	private final ServerPlayer steve = new ServerPlayer("Steve", 2), alex = new ServerPlayer("Alex", 0);
	private MinecraftServer server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new MinecraftServer();
		server.players.add(steve);
		server.players.add(alex);
	}

	/**
	 * Clears the buffer first, so the returned text holds only this command's output; a syntax
	 * failure prints its message and counts as result 0.
	 */
	private String run(String who, String command, int result) {
		out.reset();
		assertEquals(result, server.run(who, command));
		return out.toString();
	}

	@Test
	public void flyTogglesTheExecutorOnly() {
		assertEquals("Steve sees: You can now fly\nSteve is sent mayfly=true flying=false\n", run("Steve", "fly", 1));
		assertTrue(run("Steve", "fly", 1).startsWith("Steve sees: You can no longer fly\n"));
		// The console has no player to toggle, so this returns 0; the check below also confirms
		// Steve's second toggle turned flight off.
		run("Server", "fly", 0);
		assertFalse(steve.getAbilities().mayfly || alex.getAbilities().mayfly);
	}

	@Test
	public void flyPlayerTellsTargetOnlyWithFeedback() {
		assertTrue(run("Server", "fly Alex", 1).startsWith("Alex sees: You can now fly\nServer sees: Alex can now fly\n"));
		// With feedback off, Alex gets no message but the sender still gets the reply.
		server.getGameRules().rules.put(GameRules.SEND_COMMAND_FEEDBACK, false);
		assertTrue(run("Server", "fly Alex", 1).startsWith("Server sees: Alex can no longer fly\n"));
		// @a matches both players, and this form rejects more than one target.
		assertTrue(run("Steve", "fly @a", 0).contains("one player only"));
		assertFalse(steve.getAbilities().mayfly || alex.getAbilities().mayfly);
	}

	@Test
	public void flyStateSetsEveryone() {
		alex.getAbilities().mayfly = true;
		// Alex already may fly, so the output never names Alex.
		assertFalse(run("Steve", "fly @a true", 2).contains("Alex"));
		assertTrue(steve.getAbilities().mayfly);
		steve.getAbilities().flying = true;
		// "maybe" is not a boolean, so parsing fails and the command returns 0.
		run("Server", "fly Steve maybe", 0);
		// false must also clear flying, which was set directly above.
		run("Server", "fly @a false", 2);
		assertFalse(steve.getAbilities().mayfly || steve.getAbilities().flying || alex.getAbilities().mayfly);
	}

	@Test
	public void flyNeedsGamemaster() {
		run("Alex", "fly", 0);
		assertFalse(alex.getAbilities().mayfly);
	}

	private static TranslatableContents create(String key, String fallback, Object... args) {
		// Round-trips the contents through FallbackComponent so the tests can inspect its fallback
		// and args.
		return FallbackComponent.create(new TranslatableContents(key, fallback, args)).getContents();
	}

	@Test
	public void fallbackComponentKeepsFallbackAndArgs() {
		Object[] args = {"Alex"};
		assertSame(args, create("x", null, args).getArgs());
		// The expected fallback is the English text for the key, which the server loaded into
		// Language at startup; an unknown key falls back to itself, and an explicit fallback is
		// kept.
		assertEquals("You can now fly", create("slashFly.fly.enable", null).getFallback());
		assertEquals("x", create("x", null).getFallback());
		assertEquals("y", create("x", "y").getFallback());
	}
}
