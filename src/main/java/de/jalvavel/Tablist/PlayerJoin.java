/*
 * On each player join, reads the header and footer from the plugin config through the static Main
 * instance and passes both, with that player, to Tablist.sendTablist.
 */
package de.jalvavel.Tablist;

import de.jalvavel.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

public PlayerJoin() {
		
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String myheader = Main.getInstance().getConfig().getString("Tablist.header");
		String myfooter = Main.getInstance().getConfig().getString("Tablist.footer");
		
		Tablist.sendTablist(p, myheader, myfooter);
	}
	
}
