package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for the game API's item stack.
public class ItemStack {
	private Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public ItemMeta getItemMeta() { return meta.copy(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta.copy(); }

	ItemStack copy() {
		ItemStack c = new ItemStack(type);
		c.meta = meta;
		return c;
	}

	/**
	 * Holds no amount, so equality checks type and meta; Bukkit's also compares amounts.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof ItemStack s && type == s.type && meta.equals(s.meta); }

	@Override
	public String toString() { return type + " " + meta; }
}
