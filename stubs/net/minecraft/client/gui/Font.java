/** Stand-in for the game's type. */
package net.minecraft.client.gui;

public class Font {}
