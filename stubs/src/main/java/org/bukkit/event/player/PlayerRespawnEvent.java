package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// Stand-in for the game API's respawn event.
public class PlayerRespawnEvent extends PlayerEvent {
	private final Location at;

	public PlayerRespawnEvent(Player player, Location at) {
		super(player);
		this.at = at;
	}

	public Location getRespawnLocation() { return at; }
}
