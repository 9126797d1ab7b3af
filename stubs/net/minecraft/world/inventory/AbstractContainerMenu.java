/** Stand-in for the game's type. */
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {}
