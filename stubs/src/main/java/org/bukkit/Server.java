// Stand-in for a Minecraft server and its console (all permissions): loads the plug-in by plugin.yml;
// console lines: join NAME [PERMISSION...], NAME|console /COMMAND [ARGS...], stop.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	private final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		// The plug-in is built by reflection from plugin.yml's main class in this class loader,
		// rather than in a loader of its own as in Bukkit.
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(yml), new File(pluginsFolder, (String) yml.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void command(CommandSender sender, String name, String... args) {
		// Runs onCommand only for names under commands in plugin.yml and ignores its result,
		// whereas Bukkit sends the command's usage when it returns false.
		if (((Map<?, ?>) yml.get("commands")).containsKey(name)) plugin.onCommand(sender, new Command(name), name, args);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println("Console: " + message);
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			String[] words = console.nextLine().trim().split(" +");
			String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
			CommandSender sender = words[0].equals("console") ? server : server.players.get(words[0]);
			if (words[0].equals("stop")) break;
			if (words[0].equals("join") && words.length > 1) server.join(words[1], rest);
			else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
				server.command(sender, words[1].substring(1), rest);
			} else System.out.println("Unknown line.");
		}
		server.stop();
	}
}
