/*
 * Runs the server as a separate Java process for each scenario, in its own working directory, so
 * the update check starts afresh with the chosen latest version and writes its config there. Lines
 * are written to the process's standard input, and the last one is stop. All it prints, with the
 * error stream merged in, is returned for the tests to search.
 */
package de.LanreLin.MyServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the stand-in server as a program of its own, in a fresh directory, knowing version 2.0. */
class UpdateTest {

	/**
	 * Output of the run with latest 2.0, made once before all tests and shared by two of them.
	 */
	static String out;

	/** What the server started in directory dir, with the update check answering latest, narrates for these lines. */
	static String serve(String dir, String latest, String lines) throws Exception {
		new File(dir).mkdirs();
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "org.bukkit.Server", "--latest", latest).directory(new File(dir)).redirectErrorStream(true).start();
		try (OutputStream in = server.getOutputStream()) {
			in.write(lines.getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Exit code 0 shows the server finished normally after stop.
		assertEquals(0, server.waitFor());
		return out;
	}

	@BeforeAll
	static void startWithNewerVersion() throws Exception {
		out = serve("update", "2.0", "join Alice\nquit Alice\nstop\n");
	}

	@Test
	void emptyUpdateReplyStillRegistersCommandsAndListeners() throws Exception {
		// An empty latest makes the update reply empty, which the plug-in reports as no
		// connection; commands and listeners must still work.
		String out = serve("noreply", "", "join Alice op\nAlice /fly\nstop\n");
		assertTrue(out.contains("[CONSOLE] §7Updater: §cNo Connection to Spigot"));
		assertTrue(out.contains("§7joined the server."));
		assertTrue(out.contains("[Alice] §8[§cSystem§8] §7§7You can now Fly."));
	}

	@Test
	void updateAvailableReachesJoiningPlayers() {
		assertTrue(out.contains("§7Updater: §eA new update is available Version: §e2.0"));
		assertTrue(out.contains("[Alice] tab header: §6MyServerSystem §8- §7Welcome §eAlice | footer: §oMyServerSystem §8- §cNew Update is avaible"));
		assertTrue(out.contains("[Alice] §8[§cSystem§8] §7§cA new Update is avaible, please Update the Plugin."));
	}

	@Test
	void stopPrintsTheDisableBanner() {
		assertTrue(out.contains("[CONSOLE] §7You are using the Version §e1.0\n"));
		assertTrue(out.endsWith("[CONSOLE] §aSystem has been stopped!\n[CONSOLE] §8[§9+§8]§m============§8[§cMyServerSystem§8]§m============§8[§9+§8]\n"));
	}
}
