/** Stand-in for the game's type. */
package net.minecraft.world.entity;

public enum EntitySpawnReason { LOAD }
