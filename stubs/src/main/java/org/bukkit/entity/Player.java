// Stand-in for a player: prints what its client shows.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = List.of(permissions);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only listed names pass, whereas real players also get permission defaults and operator
	 * rights.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public void setPlayerListName(String listName) {
		System.out.println(name + " list name: " + listName);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		System.out.println(name + " header: " + header + "\n" + name + " footer: " + footer);
	}
}
