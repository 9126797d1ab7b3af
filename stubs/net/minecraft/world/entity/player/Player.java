/** Stand-in for the game's type. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory();
    private boolean shiftKeyDown;

    public Player(Level level) { super(level); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public Inventory getInventory() { return inventory; }

    /**
     * Always spawns an entity, even for an empty stack, while the game returns null for one.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        ItemEntity entity = new ItemEntity(level(), stack);
        level().addFreshEntity(entity);
        return entity;
    }
}
