/*
 * Bukkit plugin entry point that sets up a player-list header, footer and rank names. On enable it
 * stores itself in a static field, registers itself and two join listeners, and writes default
 * config values. The listeners and the static loadConfig reach the config through that field, so
 * it must be set before any of them run. The /tab command lets holders of tab.admin or tab.owner
 * view the configured header and footer or reload them. An owner reload also passes the new header
 * and footer to Tablist.sendTablist for every online player.
 */
package de.jalvavel.Main;

import de.jalvavel.Tablist.PlayerJoin;
import de.jalvavel.Tablist.Tablist;
import de.jalvavel.Tablist.Tablistrang;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Null until onEnable runs; static code and listeners read the plugin config through it.
	 */
	public static Main instance;
	
	public static Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
	instance = this;
		
	Bukkit.getPluginManager().registerEvents(this, this);
	
	Bukkit.getServer().getPluginManager().registerEvents(new Tablistrang(), this);
	Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		
		loadConfig();
		saveConfig();
		
		System.out.println("====================================");
		System.out.println("");
		System.out.println("[Tablist] plugin is enabled!");
		System.out.println("[Tablist] plugin version: " + getDescription().getVersion());
		System.out.println("[Tablist] plugin author: " + getDescription().getAuthors());
		System.out.println("");
		System.out.println("====================================");
	}
	
	@Override
	public void onDisable() {
		System.out.println("====================================");
		System.out.println("[Tablist] plugin is disabled!");
		System.out.println("====================================");
	}
	
	public static void loadConfig() {
	     FileConfiguration cfg = Main.getInstance().getConfig();
	    
	     // The § codes are Minecraft formatting codes, for example §8 dark gray and §6 gold. These
	     // strings are sent to clients without translation.
	     cfg.addDefault("Tablist.header", "§8» §6My Own Tablist §8«");
	     cfg.addDefault("Tablist.footer", "§cThis is a plugin from tabmaker.");
	     cfg.addDefault("#============Permissions============#", " ");
	     // Tablistrang checks these same node names directly rather than reading them from here,
	     // so editing these values does not change which rank a player gets.
	     cfg.addDefault("Groups.Default.Permission", "tab.default");
	     cfg.addDefault("Groups.Vip.Permission", "tab.vip");
	     cfg.addDefault("Groups.Builder.Permission", "tab.build");
	     cfg.addDefault("Groups.Moderator.Permission", "tab.mod");
	     cfg.addDefault("Groups.Developer.Permission", "tab.dev");
	     cfg.addDefault("Groups.Admin.Permission", "tab.admin");
	     cfg.addDefault("Groups.Owner.Permission", "tab.owner");
	     cfg.addDefault("#==============Commands=============#", " ");
	     cfg.addDefault("Command.Admin", "/tab = Shows the header and footer from the Tablist.");
	     cfg.addDefault("Command.Admin reload", "/tab reload = Reloaded the Tablist.");
	     cfg.addDefault("Command.Owner", "/tab = Shows the header and footer from the Tablist.");
	     cfg.addDefault("Command.Owner reload", "/tab reload = Reloaded the Tablist.");
	    
	     // copyDefaults only adds keys missing from config.yml, so values an admin has already
	     // edited are kept when this runs again on reload.
	     cfg.options().copyDefaults(true);
	     Main.getInstance().saveConfig();
	}
	
	@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("Tab")) {
			// A sender with tab.admin always takes this branch, even if they also hold tab.owner.
			// Only senders with tab.owner but without tab.admin reach the branch that updates
			// online players.
			if (sender.hasPermission("tab.admin")) {
				if (args.length == 0) {
					sender.sendMessage("§8Header: §r" + getConfig().getString("Tablist.header"));
					sender.sendMessage("§8Footer: §r" + getConfig().getString("Tablist.footer"));
					sender.sendMessage("§8[§6Tablist§8] §7You can reload the Tablist with /tab reload");
				}else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					// reloadConfig rereads config.yml from disk, then loadConfig fills in any keys
					// that are missing and saves the file.
					reloadConfig();
					loadConfig();
					sender.sendMessage("§8[§6Tablist§8] §7The Tablist is reloaded.");
				}
			} else if (sender.hasPermission("tab.owner")) {
				if (args.length == 0) {
					sender.sendMessage("§8Header: §r" + getConfig().getString("Tablist.header"));
					sender.sendMessage("§8Footer: §r" + getConfig().getString("Tablist.footer"));
					sender.sendMessage("§8[§6Tablist§8] §7You can reload the Tablist with /tab reload");
				}else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					reloadConfig();
					loadConfig();
					
					// Header and footer are read from the config again on each pass, so every
					// player receives the same values.
					for (Player all : Bukkit.getOnlinePlayers()) {
						String myheader = getConfig().getString("Tablist.header");
						String myfooter = getConfig().getString("Tablist.footer");
						
						Tablist.sendTablist(all, myheader, myfooter);
					}
					sender.sendMessage("§8[§6Tablist§8] §7The Tablist is reloaded.");
					return true;
				}
			}else sender.sendMessage("§8[§6Tablist§8] §7You don´t have Permissions to do this!");
		}
		
		// Every path returns true, so Bukkit never shows the plugin.yml usage text. An unknown
		// subcommand such as "/tab foo" therefore gets no reply.
		return true;
	}

}
