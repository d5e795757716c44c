package org.bukkit.entity;

import java.util.*;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

// Stand-in for the game API's player.
public class Player implements CommandSender, HumanEntity {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private World world = new World("world");
	private Inventory open;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Only nodes given to grant count; Bukkit also falls back to each permission's default, such
	 * as true for operators.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public void grant(String... nodes) { permissions.addAll(Arrays.asList(nodes)); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public World getWorld() { return world; }
	public void setWorld(World world) { this.world = world; }
	public PlayerInventory getInventory() { return inventory; }
	public void openInventory(Inventory inv) { closeInventory(); open = inv; inv.getViewers().add(this); }
	public void closeInventory() { getOpenInventory().getViewers().remove(this); open = null; }
	public Inventory getOpenInventory() { return open == null ? inventory : open; }
}
