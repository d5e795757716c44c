package org.bukkit.command;

// Stand-in for the game API's command sender.
public interface CommandSender {
	String getName();
	boolean hasPermission(String node);
	void sendMessage(String message);
}
