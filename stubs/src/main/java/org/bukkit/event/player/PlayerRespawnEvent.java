package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for the game API's respawn event.
public class PlayerRespawnEvent extends PlayerEvent {
	public PlayerRespawnEvent(Player player) { super(player); }
}
