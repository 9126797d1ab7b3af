/** Stand-in for the game's type. */
package net.minecraft.core.component;

public final class DataComponentType<T> {}
