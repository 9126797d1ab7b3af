/** Stand-in for the game's type. */
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Carries no player or hand here.
 */
public record UseOnContext(Level level, ItemStack stack, BlockPos pos, Direction face) {
    public Level getLevel() { return level; }
    public ItemStack getItemInHand() { return stack; }
    public BlockPos getClickedPos() { return pos; }
    public Direction getClickedFace() { return face; }
}
