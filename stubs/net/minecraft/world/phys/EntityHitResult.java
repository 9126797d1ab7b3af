/** Stand-in for the game's type. */
package net.minecraft.world.phys;

public class EntityHitResult {}
