/** Stand-in for the game's type. */
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
