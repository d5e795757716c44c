package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the game API's plugin base.
public abstract class JavaPlugin {
	private Server server;
	private File file;
	private String defaults;
	private YamlConfiguration config;

	public void init(Server server, File folder) throws IOException {
		this.server = server;
		file = new File(folder, "config.yml");
		defaults = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
	}

	public Server getServer() { return server; }
	/**
	 * Null until reloadConfig runs; Bukkit's getConfig loads the file on first call.
	 */
	public YamlConfiguration getConfig() { return config; }

	public void reloadConfig() {
		try {
			Object jar = new Yaml().load(defaults);
			config = new YamlConfiguration(file.exists() ? new Yaml().load(Files.readString(file.toPath())) : jar, jar);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				Files.writeString(file.toPath(), defaults);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
