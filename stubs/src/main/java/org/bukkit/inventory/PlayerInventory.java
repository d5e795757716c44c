package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

// Stand-in for the game API's player inventory.
public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory() { super(InventoryType.PLAYER, 36, "Inventory"); }
	public int getHeldItemSlot() { return held; }
	public void setHeldItemSlot(int slot) { held = slot; }

	/**
	 * Clears the first equal slot, not Bukkit's amount-based removal.
	 */
	public void removeItem(ItemStack item) {
		for (int i = 0; i < getSize(); i++) {
			if (item.equals(getItem(i))) {
				setItem(i, null);
				return;
			}
		}
	}
}
