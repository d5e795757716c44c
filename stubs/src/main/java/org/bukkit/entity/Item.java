package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

// Stand-in for the game API's dropped item.
public record Item(ItemStack stack) {
	public ItemStack getItemStack() { return stack; }
}
