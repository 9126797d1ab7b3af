/** Stand-in for the game's type. */
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public Item(Properties properties) {}
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        /**
         * Ignores the id, which the game stores and requires for each item.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties stacksTo(int maxStackSize) { return this; }
    }

    public interface TooltipContext {}
}
