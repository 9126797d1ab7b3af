/** Stand-in for the game's type. */
package net.minecraft.world;

public enum InteractionResult { SUCCESS, FAIL, PASS }
