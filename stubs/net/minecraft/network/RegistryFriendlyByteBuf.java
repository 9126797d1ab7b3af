/** Stand-in for the game's type. */
package net.minecraft.network;

public class RegistryFriendlyByteBuf {}
