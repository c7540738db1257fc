// Stand-in for the Bukkit API's ChatColor: the sixteen chat colours, in the order of their codes.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
	DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

	/** The colour code: '\u00a7' and the code's character, 0 to 9 then a to f. */
	@Override
	public String toString() {
		return "\u00a7" + Character.forDigit(ordinal(), 16);
	}
}
