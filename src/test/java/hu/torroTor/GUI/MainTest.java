/*
 * Drives the GUI plugin through the stub server as one player, Steve, who starts with no
 * permissions. Before each test a new temporary plugins folder is made, and the built plugin is
 * loaded from target/classes and enabled. Results are read from captured standard output, where
 * the stub player and console print their messages, and from what the player has open.
 */
package hu.torroTor.GUI;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class MainTest {
	static final String NOPERM = "\u00a78[\u00a76GUI\u00a78] \u00a7cNo permission.\n";
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Path config;
	Player p = new Player("Steve");
	/**
	 * The stub reports this inventory when nothing else is open, so assertSame(own, ...) means no
	 * menu is shown.
	 */
	PlayerInventory own = p.getInventory();

	@Before
	public void start() throws Exception {
		// run() clears the capture first, but the event helpers do not, so their output adds to
		// the last command's.
		System.setOut(new PrintStream(out, true));
		Path dir = Files.createTempDirectory("plugins");
		server = new Server(dir.toFile());
		server.load(new File("target/classes"));
		config = dir.resolve("GUI/config.yml");
	}

	String run(String line) {
		out.reset();
		server.dispatchCommand(p, line);
		return out.toString();
	}

	<T> T call(T event) throws Exception { return server.getPluginManager().callEvent(event); }
	boolean click(Inventory inv, int slot) throws Exception { return call(new InventoryClickEvent(p, inv, slot)).isCancelled(); }
	boolean drop(ItemStack item) throws Exception { return call(new PlayerDropItemEvent(p, item)).isCancelled(); }

	void disable() throws Exception {
		// Flips each "menabled: true" in the saved file to false and reloads as the console, which
		// holds every permission.
		Files.writeString(config, Files.readString(config).replace("menabled: true", "menabled: false"));
		server.dispatchCommand(server.getConsoleSender(), "gui reload");
	}

	@Test
	public void startSavesConfigBuildsMenuStopRestoresConfig() throws Exception {
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config));
		p.grant("gui.list", "gui.open");
		run("gui open");
		assertEquals(Material.DIAMOND, p.getOpenInventory().getItem(11).getType());
		assertEquals("\u00a75Spawn", p.getOpenInventory().getItem(15).getItemMeta().getDisplayName());
		Files.delete(config);
		server.stop();
		// So disabling the plugin writes the config file back.
		assertTrue(Files.exists(config));
	}

	@Test
	public void listNeedsGuiList() {
		assertTrue(run("gui").endsWith(NOPERM));
		p.grant("gui.list");
		assertTrue(run("gui").contains("- /gui open"));
	}

	@Test
	public void openNeedsGuiOpen() {
		p.grant("gui.list");
		assertTrue(run("gui open").endsWith(NOPERM));
		assertSame(own, p.getOpenInventory());
		p.grant("gui.open");
		run("gui open");
		assertEquals(27, p.getOpenInventory().getSize());
	}

	@Test
	public void reloadNeedsGuiReloadAndRebuildsMenu() throws Exception {
		p.grant("gui.list", "gui.open");
		// After the reload and reopen, this gives 2 x 9 = 18 slots.
		Files.writeString(config, "gui:\n  rows: 2\n");
		assertTrue(run("gui reload").endsWith(NOPERM));
		p.grant("gui.reload");
		run("gui open");
		assertTrue(run("gui reload").endsWith("\u00a7aReloaded.\n"));
		assertSame(own, p.getOpenInventory());
		run("gui open");
		assertEquals(18, p.getOpenInventory().getSize());
	}

	@Test
	public void clickRunsEntryThenClosesMenu() throws Exception {
		p.grant("gui.list", "gui.open");
		run("gui open");
		Inventory menu = p.getOpenInventory();
		assertTrue(click(menu, 0));
		assertTrue(click(menu, 11));
		// The entry runs as the console, with the player's name in the command.
		assertTrue(out.toString().contains("CONSOLE runs /give Steve diamond 1"));
		assertTrue(out.toString().endsWith("\u00a7aEnjoy it.\n"));
		assertSame(own, p.getOpenInventory());
		run("gui open");
		// spawn is dispatched as the player, and since no command of that name is registered, the
		// stub answers Unknown command.
		click(menu, 15);
		assertTrue(out.toString().endsWith("[Steve] Unknown command: spawn\n"));
	}

	@Test
	public void menuItemFollowsWorld() throws Exception {
		call(new PlayerJoinEvent(p));
		ItemStack item = own.getItem(8);
		assertEquals(Material.COMPASS, item.getType());
		World nether = new World("nether");
		call(new PlayerTeleportEvent(p, new Location(nether)));
		assertNull(own.getItem(8));
		// Stub events never move the player, so the world is set by hand before respawning into
		// world.
		p.setWorld(nether);
		call(new PlayerRespawnEvent(p, new Location(new World("world"))));
		// Equality covers type and meta only, so the restored copy matches.
		assertEquals(item, own.getItem(8));
		disable();
		call(new PlayerJoinEvent(p));
		assertEquals(item, own.getItem(8));
	}

	@Test
	public void usingMenuItemRunsGuiOpen() throws Exception {
		own.setHeldItemSlot(8);
		// No join has run, so slot 8 is empty, yet holding it still runs gui open.
		call(new PlayerInteractEvent(p));
		assertTrue(out.toString().endsWith(NOPERM));
		p.grant("gui.list", "gui.open");
		own.setHeldItemSlot(0);
		call(new PlayerInteractEvent(p));
		assertSame(own, p.getOpenInventory());
		own.setHeldItemSlot(8);
		call(new PlayerInteractEvent(p));
		assertEquals(27, p.getOpenInventory().getSize());
	}

	@Test
	public void menuItemIsProtected() throws Exception {
		call(new PlayerJoinEvent(p));
		ItemStack item = own.getItem(8);
		assertTrue(drop(item));
		assertFalse(drop(new ItemStack(Material.PAPER)));
		assertFalse(click(own, 0));
		// setItem stores a copy, so slot 0 gets an equal but separate menu item.
		own.setItem(0, item);
		p.grant("gui.list", "gui.open");
		run("gui open");
		assertTrue(click(own, 0));
		disable();
		assertFalse(drop(item));
		assertFalse(click(own, 8));
	}
}
