/** Stand-in for the game's type. */
package net.minecraft;

/**
 * Only some of the game's formatting codes.
 */
public enum ChatFormatting { RED, GREEN, GOLD, YELLOW, GRAY, WHITE, AQUA, BOLD }
