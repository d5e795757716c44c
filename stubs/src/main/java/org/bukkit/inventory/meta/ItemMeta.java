package org.bukkit.inventory.meta;

import java.util.*;

// Stand-in for the game API's item meta.
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * A null list throws here; Bukkit takes null to clear lore.
	 */
	public void setLore(List<String> lore) { this.lore = List.copyOf(lore); }

	public ItemMeta copy() {
		ItemMeta m = new ItemMeta();
		m.displayName = displayName;
		m.lore = lore;
		return m;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore);
	}

	@Override
	public String toString() { return displayName + " " + lore; }
}
