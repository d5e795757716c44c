package org.bukkit;

// Stand-in for the game API's world.
public record World(String name) {
	public String getName() { return name; }
}
