/** Stand-in for the game's type. */
package net.minecraft.world.item.component;

public class TooltipDisplay {}
