package org.bukkit.event;

// Stand-in for the game API's listener mark.
public interface Listener {
}
