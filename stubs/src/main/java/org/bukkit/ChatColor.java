package org.bukkit;

import java.util.regex.Pattern;

// Stand-in for the game API's colours.
public final class ChatColor {
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orxA-FK-ORX])", "\u00a7");
	}
}
