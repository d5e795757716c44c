package org.bukkit;

// Stand-in for the game API's materials.
public enum Material {
	PAPER, COMPASS, DIAMOND, ENDER_PEARL
}
