package org.bukkit.command;

// Stand-in for the game API's command.
public class Command {
}
