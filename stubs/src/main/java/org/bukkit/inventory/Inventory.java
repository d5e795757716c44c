/*
 * Holds a fixed array of slots and a viewer list; setItem stores a copy of each stack, or null.
 */
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

// Stand-in for the game API's inventory: its slots keep copies of the items set.
public class Inventory {
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;
	private final List<HumanEntity> viewers = new ArrayList<>();

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryType getType() { return type; }
	public List<HumanEntity> getViewers() { return viewers; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item == null ? null : item.copy(); }

	@Override
	public String toString() { return title + " " + Arrays.asList(items); }
}
