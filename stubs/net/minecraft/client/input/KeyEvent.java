/** Stand-in for the game's type. */
package net.minecraft.client.input;

public record KeyEvent(int key) {}
