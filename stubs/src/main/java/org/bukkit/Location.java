package org.bukkit;

// Stand-in for the game API's location.
public record Location(World world) {
	public World getWorld() { return world; }
}
