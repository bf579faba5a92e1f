// Stand-in for a Minecraft server: loads the plug-in by plugin.yml; console lines:
// join NAME [PERMISSION...], NAME /COMMAND [ARGS...], stop.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(yml), new File(pluginsFolder, (String) yml.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void command(Player player, String name, String... args) {
		if (((Map<?, ?>) yml.get("commands")).containsKey(name)) plugin.onCommand(player, new Command(name), name, args);
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			String[] words = console.nextLine().trim().split(" +");
			String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
			Player player = server.players.get(words[0]);
			if (words[0].equals("stop")) break;
			if (words[0].equals("join") && words.length > 1) server.join(words[1], rest);
			else if (player != null && words.length > 1 && words[1].startsWith("/")) {
				server.command(player, words[1].substring(1), rest);
			} else System.out.println("Unknown line.");
		}
		server.stop();
	}
}
