/*
 * Gives, removes and guards a configurable menu item per world, and opens the menu when it is
 * used. Join, respawn and teleport each rebuild the item from config, strip matching copies when
 * the target world is not listed, and place the item in the configured one-based slot when it is.
 * Interacting while holding that slot runs "gui open" as the player, and dropping an identical
 * item is cancelled. All handlers read the shared static plugin and do nothing unless "menabled"
 * is true.
 */
package hu.torroTor.GUI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EventClass implements Listener {
	/**
	 * Set by the constructor and shared by every handler; all config reads go through it.
	 */
	static Main plugin;

	public EventClass(final Main main) {
		plugin = main;
	}

	@EventHandler
	public void onRespawn(final PlayerRespawnEvent e) {
		if (plugin.getConfig().getBoolean("menabled")) {
			final Player p = e.getPlayer();
			final ItemStack item = createItem();
			// The removal pass runs once for each listed world other than the respawn world. The next loop
			// then puts the item back if that world is listed, so a listed world ends with the item
			// in its slot. An empty list changes nothing.
			for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					if (!m.equals(e.getRespawnLocation().getWorld().getName())) {
						p.getInventory().removeItem(item);
					}
			}
			for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					if (m.equals(e.getRespawnLocation().getWorld().getName())) {
						// Config slots are one-based: a slot of 1 gives inventory index 0, the
						// first hotbar slot. Whatever was already there is replaced.
						p.getInventory().setItem(plugin.getConfig().getInt("menuitem.slot") - 1, item);
					}
			}
		}

	}

	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		if (plugin.getConfig().getBoolean("menabled")) {
			final Player p = e.getPlayer();
			final ItemStack item = createItem();
			for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					// The same two-pass rule as respawn, but keyed on the world the player joins
					// in.
					if (!m.equals(p.getWorld().getName())) {
						p.getInventory().removeItem(item);
				}
			}
			for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					if (m.equals(p.getWorld().getName())) {
						p.getInventory().setItem(plugin.getConfig().getInt("menuitem.slot") - 1, item);
				}
			}
		}
	}

	@EventHandler
	public void onTp(final PlayerTeleportEvent e) {
			if (plugin.getConfig().getBoolean("menabled")) {
				final Player p = e.getPlayer();
				final ItemStack item = createItem();
				for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					// Keyed on the destination world, because the event fires before the player
					// arrives.
					if (!m.equals(e.getTo().getWorld().getName())) {
						p.getInventory().removeItem(item);
				}	
			}
				for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					if (m.equals(e.getTo().getWorld().getName())) {
						p.getInventory().setItem(plugin.getConfig().getInt("menuitem.slot") - 1, item);
				}
			}
		}
	}

	/**
	 * Builds a new item on each call, so the checks elsewhere match the given item only while the
	 * config is unchanged. The paper type is replaced by the configured material, or COMPASS by
	 * default. Material.valueOf throws IllegalArgumentException for a name that is not a constant.
	 * The lore is one line.
	 */
	public ItemStack createItem() {
		final ItemStack item = new ItemStack(Material.PAPER);
		final ItemMeta meta = item.getItemMeta();
		item.setType(Material.valueOf(plugin.getConfig().getString("menuitem.material", "COMPASS")));
		meta.setDisplayName(
				ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("menuitem.name")));
		final List<String> lore = new ArrayList<>();
		lore.add(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("menuitem.lore")));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if (plugin.getConfig().getBoolean("menabled")) {
			final Player p = e.getPlayer();
			for (final String m : plugin.getConfig().getStringList("menuitem.worlds")) {
					if (m.equals(p.getWorld().getName())) {
						// Any interaction counts while the held index equals the slot minus one,
						// whatever item is held there. The command goes through Main.onCommand, so
						// it needs gui.list and gui.open.
						if (e.getPlayer().getInventory().getHeldItemSlot() == plugin.getConfig()
								.getInt("menuitem.slot") - 1) {
							plugin.getServer().dispatchCommand(p, "gui open");
					}
				}
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (plugin.getConfig().getBoolean("menabled")) {
			ItemStack item = createItem();
			// ItemStack.equals compares amount as well as type and meta, so only a single dropped
			// copy with the same name and lore is kept.
			if (item.equals(e.getItemDrop().getItemStack()))
				e.setCancelled(true);
		}
	}
}
