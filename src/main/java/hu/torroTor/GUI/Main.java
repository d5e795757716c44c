/*
 * Builds a chest menu from config and runs the configured actions when its items are clicked.
 * onEnable loads the config, registers both listeners and calls createInv, which fills the shared
 * inv field. Each menu handler recognises the menu only by equality with that field. The gui
 * command checks gui.list first, then opens the menu for "open" or reloads and rebuilds it for
 * "reload". Slot keys gui.1 to gui.(rows*9) are one-based and map to inventory index key minus
 * one.
 */
package hu.torroTor.GUI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	private Inventory inv;
	public String openInv;
	@Override
	public void onEnable() {
		// saveDefaultConfig writes config.yml only when the file is absent. Until then, getConfig
		// falls back to the defaults bundled in the jar.
		reloadConfig();
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new EventClass(this), this);
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("GUI plugin started");
		createInv();
	}
	@Override
	public void onDisable() {
		reloadConfig();
		saveDefaultConfig();
	}
	public boolean onCommand(CommandSender sender, Command cmd, 
		String label, String[] args) {
		
		if (label.equalsIgnoreCase("gui")) {
			// gui.list gates every subcommand, even the help text. Each message is the prefix plus
			// a text from config, with & colour codes translated.
			if (!sender.hasPermission("gui.list")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.noperm")));
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&cCommands:\n&c- /gui reload\n&c- /gui open"));
				return true;
			} 
			if (args.length > 0) {
				// A holder of gui.open whose subcommand is not "open" falls through to the reload
				// check below. Without gui.open, only "open" gets the noperm reply.
				if (sender.hasPermission("gui.open")) {
					if (args[0].equalsIgnoreCase("open")) {
					Player p = (Player) sender;
					p.openInventory(inv);
					return true;
				}	
			} else if (args[0].equalsIgnoreCase("open")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("prefix"))
											+ ChatColor.translateAlternateColorCodes('&',getConfig().getString("messages.noperm")));
			}
		}
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("reload")) {
					if (!sender.hasPermission("gui.reload")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("prefix"))
								+ ChatColor.translateAlternateColorCodes('&',getConfig().getString("messages.noperm")));
						return true;
					}

					if (args[0].equalsIgnoreCase("reload")) {
						// The config is read again before createInv runs, so the rebuilt menu
						// shows the new values.
						reloadConfig();
						saveDefaultConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								getConfig().getString("prefix"))
								+ ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.reload")));
						// Closes the old menu, which onClick no longer matches, then rebuilds it so the
						// new config shows up.
						for (HumanEntity h : new ArrayList<>(inv.getViewers()))
							h.closeInventory();
						createInv();

					}
				}	
			}
			// Any gui invocation counts as handled, so Bukkit never prints the usage text. False
			// is returned only for other labels.
			return true;
		}
		return false;
	}
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// getInventory returns the view's top inventory, so clicks in the player's half also pass
		// this check and get cancelled.
		if (!e.getInventory().equals(inv))
			return;
		// Every click while the menu is open is cancelled, also in the player's own inventory.
		e.setCancelled(true);
		if (e.getCurrentItem() == null)
			return;
		if (e.getCurrentItem().getItemMeta() == null)
			return;
		if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
			return;
		Player p = (Player) e.getWhoClicked();
		// Clicks in the player's own inventory stop here, already cancelled, so only menu slots
		// trigger actions.
		if (!e.getClickedInventory().equals(inv))
			return;
		// Slot key i matches clicked index i - 1; for example, key 5 is the fifth slot, index 4.
		// Keys with no material are skipped.
		for (int i = 1; i <= (getConfig().getInt("gui.rows") * 9); ++i) {
			if (getConfig().getString("gui." + i + ".material", null) != null) {
				if (e.getSlot() == i - 1) {
						if (!getConfig().getStringList("gui." + i + ".player_commands").isEmpty()) {
							for (String c : getConfig().getStringList("gui." + i + ".player_commands")) {
								getServer().dispatchCommand(p, c);
							}
						}
					// Console commands have {player} replaced by the clicker's name. Player
					// commands run unchanged, with the player's own permissions.
					for (String command : getConfig().getStringList("gui." + i + ".console_commands")) {
						getServer().dispatchCommand(getServer().getConsoleSender(), command.replace("{player}", p.getName()));
					}
					if (!getConfig().getString("gui." + i + ".message").trim().isEmpty()) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"))
								+ ChatColor.translateAlternateColorCodes('&', getConfig().getString("gui." + i + ".message")));
					}
				}
				// This close sits outside the slot match and runs for each configured key. So the
				// menu closes after a click on any named item, matched or not.
				p.closeInventory();
			}
		}
	}
	// Keeps the menu item from being moved inside the player's own inventory
	@EventHandler
	public void dontMove(final InventoryClickEvent e) {
		// This applies in any view where the clicked inventory is the player's own, including
		// while the menu is open. Slot indexes 0 to 8 are the hotbar.
		if (e.getClickedInventory() != null && e.getClickedInventory().getType().equals(InventoryType.PLAYER)
				&& getConfig().getBoolean("menabled")
				&& getConfig().getStringList("menuitem.worlds").contains(e.getWhoClicked().getWorld().getName()))
			if (e.getSlot() == this.getConfig().getInt("menuitem.slot") - 1)
				e.setCancelled(true);
	}
	/**
	 * Replaces inv with a new inventory of rows*9 slots. One ItemStack and meta are reused for
	 * every configured key: type, name and lore are overwritten before each setItem. Keys without
	 * a material leave their slot empty.
	 */
	public void createInv() {
		inv = Bukkit.createInventory(null, getConfig().getInt("gui.rows") * 9, ChatColor.translateAlternateColorCodes('&', 
				getConfig().getString("gui.name")));	
		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta meta = item.getItemMeta();
		for (int i = 1; i <= getConfig().getInt("gui.rows") * 9; ++i) {
			if (getConfig().getString("gui." + i + ".material", null) != null) {
				item.setType(Material.valueOf(getConfig().getString("gui." + i + ".material")));
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("gui." + i + ".name")));
				List<String> lore = new ArrayList<String>();
				lore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("gui." + i + ".lore")));
				meta.setLore(lore);
				item.setItemMeta(meta);
				inv.setItem(i - 1, item);
		}	
	}
}
}
