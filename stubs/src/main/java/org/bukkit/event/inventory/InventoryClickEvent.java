package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

// Stand-in for the game API's click event.
public class InventoryClickEvent {
	private final Player who;
	private final Inventory clicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player who, Inventory clicked, int slot) {
		this.who = who;
		this.clicked = clicked;
		this.slot = slot;
	}

	public Player getWhoClicked() { return who; }
	/**
	 * Read live from the player, unlike Bukkit's fixed event view.
	 */
	public Inventory getInventory() { return who.getOpenInventory(); }
	public Inventory getClickedInventory() { return clicked; }
	public int getSlot() { return slot; }
	public ItemStack getCurrentItem() { return clicked.getItem(slot); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
