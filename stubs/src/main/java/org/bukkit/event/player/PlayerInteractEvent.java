package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for the game API's interact event.
public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(Player player) { super(player); }
}
