/*
 * Sets a player's tab-list header and footer in one call.
 */
package de.jalvavel.Tablist;

import org.bukkit.entity.Player;

public class Tablist {
	
	public static void sendTablist(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}
	
}
