/*
 * On player join, sets the player-list name to a colored name followed by a rank label. The rank
 * comes from the first matching permission node, checked from tab.owner down to tab.default.
 */
package de.jalvavel.Tablist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Tablistrang implements Listener {
	
	public Tablistrang() {
		
	}

@EventHandler
public void onPlayerJoin(PlayerJoinEvent e) {
	Player p = e.getPlayer();
	
	// Order decides ties: a player holding both tab.owner and tab.vip gets "Owner". A player
	// holding none of these nodes keeps their existing list name.
	if (p.hasPermission("tab.owner")) {
		p.setPlayerListName("§4§l" + p.getName() + "  Owner");
	}else if (p.hasPermission("tab.admin")) {
		p.setPlayerListName("§c" + p.getName() + "  Admin");
	}else if (p.hasPermission("tab.dev")) {
		p.setPlayerListName("§9§l" + p.getName() + "  Developer");
	}else if (p.hasPermission("tab.mod")) {
		p.setPlayerListName("§b" + p.getName() + "  Moderator");
	}else if (p.hasPermission("tab.build")) {
		p.setPlayerListName("§6" + p.getName() + "  Builder");
	}else if (p.hasPermission("tab.vip")) {
		p.setPlayerListName("§7" + p.getName() + "  Vip");
	}else if (p.hasPermission("tab.default")) {
		p.setPlayerListName("§2" + p.getName() + "  Default");
	}
	}
}
