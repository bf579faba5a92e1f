/*
 * Drives the plug-in end to end through the stub server. Each test writes config.yml, sends
 * standard output into a buffer, and then starts a Server that loads and enables the plug-in. Stub
 * players and the console print what they would show, so the tests assert on the captured lines.
 * restoreConsole puts the real output back after each test.
 */
package de.jalvavel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class PluginTest {
	private static final String TAB = "§8[§6Tablist§8] §7", FOOTER = "§cThis is a plugin from tabmaker.";
	/**
	 * Server looks in target/plugins under the plug-in's name from plugin.yml, so this path holds
	 * only while that name is Tablist.
	 */
	private static final Path CONFIG = Path.of("target/plugins/Tablist/config.yml");
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start(String configYml) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, configYml);
		System.setOut(new PrintStream(out, true, UTF_8));
		return new Server(new File("target/plugins"));
	}

	private void assertShown(String... lines) {
		// Appending a newline makes each expected text match only at the end of a printed line,
		// not as the start of a longer one.
		for (String line : lines) assertTrue(line, out.toString(UTF_8).contains(line + "\n"));
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	@Test
	public void startWritesDefaultsKeepsEditsAndStopDisables() throws Exception {
		start("Tablist:\n  header: Mine\n").stop();
		// The edited header stays, and the missing footer default is added after it.
		assertTrue(Files.readString(CONFIG).startsWith("Tablist:\n  header: Mine\n  footer: " + FOOTER + "\n"));
		assertShown("[Tablist] plugin is disabled!");
	}

	@Test
	public void joinSetsHeaderAndFooterFromConfigAndRankByHighestPermission() throws Exception {
		Server server = start("Tablist:\n  header: Hi\n  footer: Bye\n");
		server.join("Bob");
		server.join("Carl", "tab.vip", "tab.owner");
		assertShown("Bob header: Hi", "Bob footer: Bye", "Carl list name: §4§lCarl  Owner");
		assertFalse(out.toString(UTF_8).contains("Bob list name"));
	}

	@Test
	public void tabShowsHeaderAndFooterToConsoleAndAdminsOnly() throws Exception {
		Server server = start("");
		server.command(server, "tab");
		server.command(server.join("Eve", "tab.vip"), "tab");
		assertShown("Console: §8Header: §r§8» §6My Own Tablist §8«", "Console: §8Footer: §r" + FOOTER,
				"Eve: " + TAB + "You don´t have Permissions to do this!");
	}

	@Test
	public void reloadRereadsConfigAndOwnersSendItToOnlinePlayers() throws Exception {
		Server server = start("");
		Player ann = server.join("Ann", "tab.admin");
		Files.writeString(CONFIG, "Tablist:\n  header: New\n");
		server.command(ann, "tab", "reload");
		server.command(ann, "tab");
		assertShown("Ann: " + TAB + "The Tablist is reloaded.", "Ann: §8Header: §rNew");
		// The rewritten file had no footer, so the reload must have written the default back.
		assertTrue(Files.readString(CONFIG).contains("  footer: " + FOOTER + "\n"));
		server.command(server.join("Olga", "tab.owner"), "tab", "reload");
		assertShown("Ann header: New");
	}
}
