/** Stand-in for the game's type. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /**
     * Takes only a title, unlike the game.
     */
    protected AbstractContainerScreen(Component title) { super(title); }
}
