package org.bukkit.entity;

// Stand-in for the game API's human entity.
public interface HumanEntity {
	void closeInventory();
}
