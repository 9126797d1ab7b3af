/** Stand-in for the game's type. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MerchantMenu;

public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> {
    /**
     * The menu argument is ignored here.
     */
    public MerchantScreen(MerchantMenu menu, Component title) { super(title); }

    @Override
    protected void init() { super.init(); }
}
