package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for the game API's base of player events.
public abstract class PlayerEvent {
	private final Player player;

	protected PlayerEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
