package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the game server.
public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String node) { return true; }
		public void sendMessage(String message) { System.out.println("[CONSOLE] " + message); }
	};

	public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }
	public Player player(String name) { return new Player(name); }

	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put(name.toString(), plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Unlike Bukkit, every line is echoed to standard output as "<name> runs /<line>", and only
	 * the exact first word is looked up, with no aliases.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " runs /" + line);
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void stop() {
		commands.values().stream().distinct().forEach(JavaPlugin::onDisable);
	}
}
