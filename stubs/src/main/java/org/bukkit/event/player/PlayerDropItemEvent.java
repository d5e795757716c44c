package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

// Stand-in for the game API's drop event.
public class PlayerDropItemEvent extends PlayerEvent {
	private final Item drop;
	private boolean cancelled;

	/**
	 * Bukkit's constructor takes the dropped Item, not a stack.
	 */
	public PlayerDropItemEvent(Player player, ItemStack stack) {
		super(player);
		drop = new Item(stack);
	}

	public Item getItemDrop() { return drop; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
