package org.bukkit.event.inventory;

// Stand-in for the game API's inventory types.
public enum InventoryType {
	CHEST, PLAYER
}
