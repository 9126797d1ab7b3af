/** Stand-in for the game's type. */
package net.minecraft.world.inventory;

import net.minecraft.world.item.trading.*;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    public final MerchantOffers offers = new MerchantOffers();

    /**
     * Takes only the trader, unlike the game.
     */
    public MerchantMenu(Merchant trader) { this.trader = trader; setOffers(trader.getOffers()); }

    public void setOffers(MerchantOffers offers) { this.offers.clear(); this.offers.addAll(offers); }
}
