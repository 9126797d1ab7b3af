/** Stand-in for the game's type. */
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    private final Item item;
    private int count = 1;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public int getCount() { return count; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public void shrink(int amount) { count -= amount; }
}
