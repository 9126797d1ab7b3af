/** Stand-in for the game's type. */
package net.minecraft.world.item.trading;

public interface Merchant {
    MerchantOffers getOffers();
}
